/*
 * Gives typed access to the root ConstraintLayout and toolbar of the activity_change_time_table
 * layout, so callers need no findViewById lookups. The static inflate methods hand the layout to
 * ViewDataBinding.inflateInternal, which builds the concrete binding. Its constructor fills the
 * final public fields once, and they never change afterwards.
 */
package hbs.com.timetablescreen.databinding;

public abstract class ActivityChangeTimeTableBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

        /**
         * Takes the app bar layout and fragment container along with the other views, but keeps
         * only rootLayout and toolbar as fields.
         */
        protected ActivityChangeTimeTableBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.google.android.material.appbar.AppBarLayout appbarLayout
                    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                    , androidx.fragment.app.FragmentContainerView fcv
                    , com.google.android.material.appbar.MaterialToolbar toolbar
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.rootLayout=rootLayout;
                this.toolbar=toolbar;
        }
    /**
     * Uses DataBindingUtil's default component, so a caller without a custom binding component
     * needs only the inflater.
     */
    @androidx.annotation.NonNull
    public static ActivityChangeTimeTableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityChangeTimeTableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the new root view is not placed
        // in any view group and the caller must attach it.
        return androidx.databinding.ViewDataBinding.<ActivityChangeTimeTableBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.activity_change_time_table, null, false, component);
    }

}
