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
 * Base binding for the image-link bottom sheet: an address field and its button. It has no variables.
 */
public abstract class DialogLinkImageBottomBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnImageLink;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etImageLinkInput;

    protected DialogLinkImageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnImageLink, com.google.android.material.textfield.TextInputEditText etImageLinkInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnImageLink = btnImageLink;
        this.etImageLinkInput = etImageLinkInput;
    }

    @NonNull
    public static DialogLinkImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogLinkImageBottomBinding>inflateInternal(inflater, R.layout.dialog_link_image_bottom, null, false, DataBindingUtil.getDefaultComponent());
    }
}
