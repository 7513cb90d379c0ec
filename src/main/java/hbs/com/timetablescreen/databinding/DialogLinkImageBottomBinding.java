/*
 * Holds the link input field and its confirm button for the image link sheet. Whichever subclass
 * the runtime builds fills them once through the protected constructor. Unlike the other sheets,
 * its inflate methods take no parent, so the layout is always inflated detached.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the image link sheet: the link field and its button.
 */
public abstract class DialogLinkImageBottomBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnImageLink;
    /**
     * No variable is tied to this field, so its text changes only through the user or caller code.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etImageLinkInput;

        protected DialogLinkImageBottomBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.google.android.material.button.MaterialButton btnImageLink
                    , com.google.android.material.textfield.TextInputEditText etImageLinkInput
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.btnImageLink=btnImageLink;
                this.etImageLinkInput=etImageLinkInput;
        }
    /**
     * Inflated with no parent, so the caller sets the root view as content itself.
     */
    @androidx.annotation.NonNull
    public static DialogLinkImageBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogLinkImageBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null root, LayoutInflater does not turn the top view's layout_ attributes into
        // layout parameters, so whatever container receives the view decides its size.
        return androidx.databinding.ViewDataBinding.<DialogLinkImageBottomBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.dialog_link_image_bottom, null, false, component);
    }

}
