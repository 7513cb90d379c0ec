/*
 * Abstract binding holding thirteen views of the home layout as public final fields, from the
 * drawer and navigation view down to a plain View, viewFakeBottomNavigation. The concrete binding
 * for the layout passes them to the protected constructor. That constructor forwards the
 * component, root and observed-field count to ViewDataBinding and copies each view into its field.
 * No inflate method is declared here, so the binding is obtained through DataBindingUtil or the
 * concrete class.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the home screen (activity_timetable): drawer, app bar with the title and table
 * tab, the fragment container, the bottom navigation and the add button. It has no variables.
 */
public abstract class ActivityTimetableBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout ablMainTimetable;
    /**
     * The container that holds the screen's fragments.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView containerFragment;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawer;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    @NonNull
    public final android.widget.ImageView ivTab;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navView;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigationBottom;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarAnimationContainer;
    /**
     * Typed LottieAnimationView, so animation calls such as playAnimation can be made on it
     * directly.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView toolbarShare;
    @NonNull
    public final android.widget.TextView toolbarTitleTV;
    @NonNull
    public final android.widget.TextView tvTab;
    /**
     * Typed as a plain View, so only generic View calls apply without a cast.
     */
    @NonNull
    public final android.view.View viewFakeBottomNavigation;

    /**
     * The parameters follow the field order. A concrete binding that swapped two same-typed
     * arguments, such as toolbarTitleTV and tvTab, would still compile and bind each view to the
     * other's field.
     */
    protected ActivityTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout ablMainTimetable, androidx.fragment.app.FragmentContainerView containerFragment, androidx.drawerlayout.widget.DrawerLayout drawer, com.google.android.material.floatingactionbutton.FloatingActionButton fabButton, android.widget.ImageView ivTab, com.google.android.material.navigation.NavigationView navView, com.google.android.material.bottomnavigation.BottomNavigationView navigationBottom, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.constraintlayout.widget.ConstraintLayout toolbarAnimationContainer, com.airbnb.lottie.LottieAnimationView toolbarShare, android.widget.TextView toolbarTitleTV, android.widget.TextView tvTab, android.view.View viewFakeBottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ablMainTimetable = ablMainTimetable;
        this.containerFragment = containerFragment;
        this.drawer = drawer;
        this.fabButton = fabButton;
        this.ivTab = ivTab;
        this.navView = navView;
        this.navigationBottom = navigationBottom;
        this.toolbar = toolbar;
        this.toolbarAnimationContainer = toolbarAnimationContainer;
        this.toolbarShare = toolbarShare;
        this.toolbarTitleTV = toolbarTitleTV;
        this.tvTab = tvTab;
        this.viewFakeBottomNavigation = viewFakeBottomNavigation;
    }
}
