/*
 * Abstract base for the crop screen binding. It holds the confirm button, crop view and toolbar,
 * each handed in once by a subclass constructor, plus the bindable crop view model field that
 * subclasses fill through setCropViewModel.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import hbs.com.timetablescreen.ui.crop.CropViewModel;

public abstract class CropBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ImageCropView cropView;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Stays null until a subclass setter stores a model; click handling reads this field directly.
     */
    @Bindable
    protected CropViewModel cropViewModel;

    protected CropBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton confirmButton
            , ImageCropView cropView
            , MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cropView = cropView;
        this.toolbar = toolbar;
    }

    public abstract void setCropViewModel(@Nullable CropViewModel CropViewModel);
}
