/*
 * Holds the gallery layout's image view, text view and ViewPager2 as final fields. The protected
 * constructor passes the component, root and observed-field count to ViewDataBinding and only
 * stores the views. There is no inflate method here.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the gallery screen: pager, close icon and page chip.
 */
public abstract class ActivityGalleryBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvGalleryChip;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpGallery;

        protected ActivityGalleryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.ImageView ivIcon
                    , android.widget.TextView tvGalleryChip
                    , androidx.viewpager2.widget.ViewPager2 vpGallery
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.ivIcon=ivIcon;
                this.tvGalleryChip=tvGalleryChip;
                this.vpGallery=vpGallery;
        }

}
