/*
 * Gives typed access to the two ImageViews of the item_memo_gallery layout: thumbnail and
 * thumbnailRemove. Unlike the activity bindings, inflate takes a parent and an attachToRoot
 * choice, so the item can be inflated against a list's ViewGroup. Both overloads end in
 * ViewDataBinding.inflateInternal.
 */
package hbs.com.timetablescreen.databinding;

public abstract class ItemMemoGalleryBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView thumbnail;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thumbnailRemove;

        /**
         * Subclasses pass the image first and the remove icon second, and the fields are set once
         * from them.
         */
        protected ItemMemoGalleryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.ImageView thumbnail
                    , android.widget.ImageView thumbnailRemove
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.thumbnail=thumbnail;
                this.thumbnailRemove=thumbnailRemove;
        }
    @androidx.annotation.NonNull
    public static ItemMemoGalleryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards the parent and attach choice
        // unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemMemoGalleryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false the parent supplies only layout parameters and the view is not
        // added; with true it is added to root at once.
        return androidx.databinding.ViewDataBinding.<ItemMemoGalleryBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.item_memo_gallery, root, attachToRoot, component);
    }

}
