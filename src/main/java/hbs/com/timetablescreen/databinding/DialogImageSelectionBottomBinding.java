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
 * Base binding for the image-source bottom sheet: camera, gallery or link. It has no variables.
 */
public abstract class DialogImageSelectionBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llSelectionCamera;
    @NonNull
    public final android.widget.LinearLayout llSelectionGallery;
    @NonNull
    public final android.widget.LinearLayout llSelectionLink;

    protected DialogImageSelectionBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSelectionCamera, android.widget.LinearLayout llSelectionGallery, android.widget.LinearLayout llSelectionLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSelectionCamera = llSelectionCamera;
        this.llSelectionGallery = llSelectionGallery;
        this.llSelectionLink = llSelectionLink;
    }

    @NonNull
    public static DialogImageSelectionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogImageSelectionBottomBinding>inflateInternal(inflater, R.layout.dialog_image_selection_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
