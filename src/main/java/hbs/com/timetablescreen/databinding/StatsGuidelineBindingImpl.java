/*
 * Maps the landscape study-status layout into the shared StatisticsBinding fields, including the
 * guideline that the portrait variant passes as null. mapBindings fills an eight-slot array from
 * the root and seven ids. The private constructor casts the slots, passes them in the base
 * constructor's parameter order and flags a full rebind. With no variables or expressions,
 * setVariable, onFieldChange and executeBindings do no view work. The dirty flag only drives
 * hasPendingBindings.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

/**
 * Binds the landscape fragment_check_study_status, whose guideline splits chart and list; rootLayout is the empty-history container.
 */
public class StatsGuidelineBindingImpl extends StatisticsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_nohistory, 1);
        sViewsWithIds.put(R.id.lottie_animation_view, 2);
        sViewsWithIds.put(R.id.rv_status, 3);
        sViewsWithIds.put(R.id.recycler_view_primary, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.verticalBar, 6);
        // The guideline takes the last slot, 7, so slots 1 to 6 keep the same meaning as in the
        // portrait variant.
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatsGuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StatsGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline is the second view parameter of the base constructor but sits in slot 7,
        // so the casts follow parameter order; swapping two same-typed arguments would still
        // compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            );
        // Slot 0 is always the root. Its tag is cleared before setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single full-rebind bit; the field's all-ones starting value is replaced here
                // during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share a lock with hasPendingBindings, so that method sees the
        // value either before or after the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
