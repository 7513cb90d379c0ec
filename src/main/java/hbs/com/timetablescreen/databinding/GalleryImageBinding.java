/*
 * Holds the single image view of one gallery page, filled once by a subclass through the protected
 * constructor. The static inflate methods give item_gallery to the runtime and cast what it builds
 * to this type.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of one gallery page holding its image.
 */
public abstract class GalleryImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Final and set only in the constructor, so a reused binding always points at the same image
     * view.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;

        protected GalleryImageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.ImageView image
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.image=image;
        }
    /**
     * Uses the default binding component. The inflated view is attached to root only when
     * attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static GalleryImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static GalleryImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The resource is item_gallery, whose name does not match this class, so renaming the
        // layout means changing it here.
        return androidx.databinding.ViewDataBinding.<GalleryImageBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.item_gallery, root, attachToRoot, component);
    }

}
