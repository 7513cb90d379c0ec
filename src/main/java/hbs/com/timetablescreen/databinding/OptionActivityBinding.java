/*
 * Defines the view fields of the activity_option layout: an ad view, a tab layout, a toolbar and a
 * ViewPager2. It inflates that layout through the data binding runtime, which builds a concrete
 * subclass and fills these fields through the protected constructor.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

public abstract class OptionActivityBinding extends ViewDataBinding {
    /**
     * Inflates and binds the activity_option layout.
     */
    @NonNull
    public static OptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using DataBindingUtil's default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the activity_option layout.
     */
    
    @Deprecated
    @NonNull
    public static OptionActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must place the root, for example with
        // setContentView(binding.getRoot()).
        return ViewDataBinding.<OptionActivityBinding>inflateInternal(inflater, R.layout.activity_option, null, false, component);
    }

    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Copies each view straight into its final field. The arguments arrive in adView, tabLayout,
     * toolbar, viewPager order.
     */
    protected OptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.gms.ads.AdView adView, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
