/*
 * Binds the study timer layout to a CheckTimeViewModel: the view model's peopleCount LiveData
 * feeds bannerStatusText, and clicks on actionButton call requestRefresh. setViewModel and the
 * LiveData observer only set bits in dirtyFlags; executeBindings takes those bits, re-registers
 * the observer on the current LiveData and writes the text. The click listener is attached only on
 * a full rebind, and the binding itself serves as its callback through onItemClick.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.checkstudy.CheckTimeViewModel;
import hbs.com.timetablescreen.ui.click.ItemClickListener;

public class StudyTimerBindingImpl extends StudyTimerBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline sits at slot 12 and the other id-only views at 3 to 11; slots 1 and 2 are
        // for the two views with expressions and slot 0 for the root.
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.lav_study_progress, 9);
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.tv_stop_watch_hh, 4);
        sViewsWithIds.put(R.id.tv_stop_watch_mm, 5);
        sViewsWithIds.put(R.id.tv_stop_watch_ss, 6);
        sViewsWithIds.put(R.id.tv_banner_status, 7);
        sViewsWithIds.put(R.id.tv_studying_time, 8);
        sViewsWithIds.put(R.id.linearLayout4, 10);
        sViewsWithIds.put(R.id.timer_play_rv, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public StudyTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StudyTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the peopleCount LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.bannerStatusText.setTag("a");
        setRootTag(root);
        // Created once with this binding as callback and id 1, then attached to actionButton
        // during a full rebind.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, the only bit that makes executeBindings attach the
                // click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 is the viewModel variable; other ids return false.
            if (2 == variableId) {
                setViewModel((CheckTimeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x2, so replacing the view model re-reads peopleCount and the text but
            // does not reattach the click listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPeopleCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPeopleCount(androidx.lifecycle.LiveData<java.lang.String> viewModelPeopleCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 only refreshes the text from the LiveData's current value.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelPeopleCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPeopleCount = null;

        // Flags are copied and cleared under the lock, so a value posted while binding sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckTimeViewModel viewModel = mViewModel;
        // Worked example: a peopleCount update sets 0x1; 0x1 & 0x7 is nonzero, so the text is
        // rewritten, and 0x1 & 0x4 is zero, so the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.peopleCount
                    viewModelPeopleCount = viewModel.getPeopleCount();
                }
                // Moves the slot-0 observer to the current LiveData, dropping the previous one;
                // with no view model or a null LiveData the slot is cleared and the text becomes
                // null. LiveData changes reach this binding only while a lifecycle owner is set on
                // it.
                updateLiveDataRegistration(0, viewModelPeopleCount);


                if (viewModelPeopleCount != null) {
                    // read viewModel.peopleCount.getValue()
                    viewModelPeopleCountGetValue = viewModelPeopleCount.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, since mCallback1 never changes.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerStatusText, viewModelPeopleCountGetValue);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads mViewModel at click time, so the current view model is used; with none set the
        // click does nothing.
        CheckTimeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.requestRefresh();
        }
    }
    // bit 0x1: view model text changed, bit 0x2: view model set, bit 0x4: rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
