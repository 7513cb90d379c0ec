/*
 * Gives typed access to the bottom navigation, toolbar and ViewPager2 of the activity_shop layout.
 * The static inflate methods delegate to ViewDataBinding.inflateInternal to build the concrete
 * binding, whose constructor fills all three final fields once. The one-argument inflate supplies
 * DataBindingUtil's default component.
 */
package hbs.com.timetablescreen.databinding;

public abstract class ActivityShopBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigationTop;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpShop;

        /**
         * Keeps every view it receives; subclasses must pass them in this order: bottom
         * navigation, toolbar, then pager.
         */
        protected ActivityShopBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.google.android.material.bottomnavigation.BottomNavigationView navigationTop
                    , com.google.android.material.appbar.MaterialToolbar toolbar
                    , androidx.viewpager2.widget.ViewPager2 vpShop
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.navigationTop=navigationTop;
                this.toolbar=toolbar;
                this.vpShop=vpShop;
        }
    @androidx.annotation.NonNull
    public static ActivityShopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Callers without their own binding component use this overload, which supplies the
        // default one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityShopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated tree detached until the caller
        // adds it somewhere.
        return androidx.databinding.ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.activity_shop, null, false, component);
    }

}
