/*
 * Binds the landscape study-timer layout to a CheckTimeViewModel. The banner status text shows the
 * model's people-count LiveData, and clicks on the action button call requestRefresh on the model.
 * Three dirty bits drive executeBindings: 0x1 when the observed LiveData reports a change, 0x2
 * when a new view model is set, and 0x4 for a full refresh. setViewModel and the LiveData callback
 * mark bits and schedule a pass. executeBindings then takes and clears the bits under the lock,
 * re-registers the LiveData in slot 0, and updates only the views that depend on the marked bits.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.checkstudy.CheckTimeViewModel;
import hbs.com.timetablescreen.ui.click.ItemClickListener;

public class FragmentCheckTimeLandBinding extends StudyTimerBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        includedLayouts = null;
        // Ten views are located by id at slots 3 to 12. Slots 1 and 2 are found by binding tag and
        // slot 0 is the root, giving the array size 13.
        viewIds.put(R.id.guideline, 3);
        viewIds.put(R.id.linearLayout3, 4);
        viewIds.put(R.id.tv_stop_watch_hh, 5);
        viewIds.put(R.id.tv_stop_watch_mm, 6);
        viewIds.put(R.id.tv_stop_watch_ss, 7);
        viewIds.put(R.id.tv_banner_status, 8);
        viewIds.put(R.id.tv_studying_time, 9);
        viewIds.put(R.id.lav_study_progress, 10);
        viewIds.put(R.id.linearLayout4, 11);
        viewIds.put(R.id.timer_play_rv, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = -1L;

    public FragmentCheckTimeLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, viewIds));
    }

    private FragmentCheckTimeLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used for the people-count LiveData.
        super(bindingComponent, root, 1
                , (Guideline) bindings[3]
                , (LottieAnimationView) bindings[10]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[11]
                , (MaterialButton) bindings[2]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.bannerStatusText.setTag("a");
        setRootTag(root);
        // Created once; it is attached to the action button only on a full refresh (bit 0x4).
        clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4. Because the 0x7 mask includes this bit, a full refresh
            // also re-reads the LiveData and resets the banner text.
            dirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setViewModel((CheckTimeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckTimeViewModel viewModel) {
        // The model is stored before the flag is set, so the scheduled pass reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelPeopleCount = null;
        CheckTimeViewModel viewModel = this.mViewModel;
        java.lang.String viewModelPeopleCountGetValue = null;
        // This block runs for any of the three bits. With no view model the LiveData stays null,
        // so updateLiveDataRegistration drops any earlier observation and the banner text is set
        // to null. Registering in slot 0 routes later LiveData changes to onFieldChange case 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelPeopleCount = viewModel.getPeopleCount();
            }
            updateLiveDataRegistration(0, viewModelPeopleCount);
            if (viewModelPeopleCount != null) {
                viewModelPeopleCountGetValue = viewModelPeopleCount.getValue();
            }
        }
        // Example: after setViewModel alone the flags are 0x2, so the text is refreshed but the
        // listener is not reattached; the constructor's full refresh already set it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.bannerStatusText, viewModelPeopleCountGetValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(LiveData<String> data, int fieldId) {
        // field id 0 means the whole live data changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Non-zero field ids are ignored, so no rebind follows them.
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        CheckTimeViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks before a view model is set do nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.requestRefresh();
        }
    }

}
