/*
 * Shows one day's study record. A DailyTime passed through setDailyTime, or setVariable id 7, is
 * stored in the inherited dailyTime field and sets bit 0x1. executeBindings reformats its whenDay
 * and converts its studyTime seconds into hours and minutes through a string resource. It then
 * writes both into the inherited tvStatusDate and tvStatusTime. The constructor passes bindings 1
 * and 2 to the parent and calls invalidateAll for the first pass.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.model.DailyTime;

/**
 * Binds item_status_rv from a DailyTime: whenDay as yyyy.MM.dd and the study seconds as hours and
 * minutes.
 */
public class ItemStatusRvBinding extends DiaryPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both text views are found by their binding tags, and none by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStatusRvBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStatusRvBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These are the inherited fields set by the super call, so clearing their tags must come
        // after it.
        this.tvStatusDate.setTag(null);
        this.tvStatusTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        if (7 == variableId) {
            setDailyTime((DailyTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyTime(@Nullable DailyTime DailyTime) {
        this.dailyTime = DailyTime;
        synchronized(this) {
            // ORed in so that a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyTime dailyTime = this.dailyTime;
        java.lang.String dailyTimeWhenDay = null;
        java.lang.String dailyTimeStudyTime = null;
        java.lang.String dayText = null;
        java.lang.String timeText = null;
        int studySeconds = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (dailyTime != null) {
                // read dailyTime.whenDay, dailyTime.studyTime
                dailyTimeWhenDay = dailyTime.getWhenDay();
                dailyTimeStudyTime = dailyTime.getStudyTime();
            }
            // Only an eight-character whenDay is split 4-2-2 with dots, so 12345678 becomes
            // 1234.56.78. Any other length, or null, is shown unchanged.
            if (dailyTimeWhenDay != null && dailyTimeWhenDay.length() == 8) {
                dayText = dailyTimeWhenDay.substring(0, 4) + "." + dailyTimeWhenDay.substring(4, 6) + "." + dailyTimeWhenDay.substring(6, 8);
            }
            else {
                dayText = dailyTimeWhenDay;
            }
            if (dailyTimeStudyTime != null) {
                // studyTime must be a decimal integer string, or parseInt throws
                // NumberFormatException. A null studyTime leaves studySeconds at 0.
                studySeconds = java.lang.Integer.parseInt(dailyTimeStudyTime);
            }
            // Gives whole hours and leftover minutes: 5400 seconds gives 5400 / 3600 = 1 and 1800
            // / 60 = 30. Leftover seconds are dropped, so 3599 gives 0 and 59.
            timeText = tvStatusTime.getResources().getString(R.string.format_daily_study_time, studySeconds / 3600, studySeconds % 3600 / 60);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusDate, dayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusTime, timeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyTime
        flag 1 (0x2L): null
    flag mapping end*/
}
