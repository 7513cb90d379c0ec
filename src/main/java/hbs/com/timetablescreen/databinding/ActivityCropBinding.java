/*
 * Binds the crop screen layout: it pulls the confirm button, toolbar and image crop view out of
 * the inflated tree, attaches a click listener to the button and turns clicks into requestCrop
 * calls on the crop view model. Setters and invalidateAll mark bits in dirtyFlags and schedule a
 * pass. executeBindings takes and clears those bits under the instance lock before touching any
 * view. Bit 0x1 marks a new view model and bit 0x2 a full refresh.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.ui.click.ItemClickListener;
import hbs.com.timetablescreen.ui.crop.CropViewModel;

public class ActivityCropBinding extends CropBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        includedLayouts = null;
        // The toolbar and crop view are found by id at slots 2 and 3. Slot 1 is the tagged confirm
        // button and slot 0 the root, so mapBindings gets size 4.
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.imageCropView, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = -1L;

    public ActivityCropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ActivityCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (ImageCropView) bindings[3]
                , (MaterialToolbar) bindings[2]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its callback and id 1; executeBindings attaches it to
        // the confirm button.
        clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings does no view
            // work for 0x1 anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setCropViewModel((CropViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCropViewModel(@Nullable CropViewModel cropViewModel) {
        this.cropViewModel = cropViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A new view model (0x1) needs no view update, because onItemClick reads the current model
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        hbs.com.timetablescreen.ui.crop.CropViewModel cropViewModel = this.cropViewModel;
        boolean cropViewModelJavaLangObjectNull = false;

        cropViewModelJavaLangObjectNull = (cropViewModel) != (null);
        // Clicks before any view model is set do nothing.
        if (cropViewModelJavaLangObjectNull) {

            cropViewModel.requestCrop();
        }
    }

}
