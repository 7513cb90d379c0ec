/*
 * Exposes the camera, gallery and link rows of the image source sheet as final fields, so a caller
 * can wire one click handler per source. The static inflate methods pass the layout to the data
 * binding runtime, which creates the concrete subclass. That subclass fills the rows once through
 * the protected constructor.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the image source sheet: camera, gallery or link.
 */
public abstract class DialogImageSelectionBottomBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectionCamera;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectionGallery;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectionLink;

        /**
         * Subclasses must pass the rows in camera, gallery, link order. All three share one type,
         * so a swapped argument would compile and leave a field pointing at the wrong row.
         */
        protected DialogImageSelectionBottomBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.LinearLayout llSelectionCamera
                    , android.widget.LinearLayout llSelectionGallery
                    , android.widget.LinearLayout llSelectionLink
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.llSelectionCamera=llSelectionCamera;
                this.llSelectionGallery=llSelectionGallery;
                this.llSelectionLink=llSelectionLink;
        }
    /**
     * Uses the default binding component. The inflated view is attached to root only when
     * attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static DialogImageSelectionBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogImageSelectionBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Resolves dialog_image_selection_bottom and casts what the runtime builds to this type.
        return androidx.databinding.ViewDataBinding.<DialogImageSelectionBottomBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.dialog_image_selection_bottom, root, attachToRoot, component);
    }

}
