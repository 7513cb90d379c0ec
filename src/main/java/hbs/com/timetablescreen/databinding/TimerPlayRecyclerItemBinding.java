/*
 * Fills a portrait timer card from a TimerInfoItem: the image resource, the play title, and a
 * minutes line formatted from study and break time. setTimerInfoItem, or setVariable with id 26,
 * stores the item in the inherited timerInfoItem field, sets dirty bit 0x1 and schedules a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the bits under the
 * lock, reads the item, and writes all three bound views whenever either bit was set.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.model.TimerInfoItem;

/**
 * Binds one timer card of timer_play_recycler_item from a TimerInfoItem: its picture, title and
 * study/break minutes.
 */
public class TimerPlayRecyclerItemBinding extends TimerInfoBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the four slots are filled from the layout's bound views rather than from
     * view ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TimerPlayRecyclerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card root, the image, the title text and the minutes text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimerPlayRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit sits apart from the item bit 0x1, and both fall inside the
                // 0x3L mask that executeBindings tests.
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
        // The same id is passed to notifyPropertyChanged; any other id returns false, so the
        // caller knows the value was not taken.
        if (26 == variableId) {
            setTimerInfoItem((TimerInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimerInfoItem(@Nullable TimerInfoItem TimerInfoItem) {
        // Stored before the flag is set and observers are notified, so both the scheduled pass and
        // the listeners read the new item; null is accepted.
        this.timerInfoItem = TimerInfoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
        // Read once into a local, so all three views come from the same item even if the setter
        // runs during the pass.
        TimerInfoItem timerInfoItem = this.timerInfoItem;
        int timerInfoItemBackgroundImg = 0;
        java.lang.String timerInfoItemPlayTitle = null;
        int timerInfoItemStudyTime = 0;
        int timerInfoItemBreakTime = 0;
        java.lang.String minutesText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // For a null item the image id stays 0, the title stays null and both minute values
            // stay 0. The minutes text is still formatted, from 0 and 0.
            if (timerInfoItem != null) {
                // read timerInfoItem.backgroundImg, playTitle, studyTime, breakTime
                timerInfoItemBackgroundImg = timerInfoItem.getBackgroundImg();
                timerInfoItemPlayTitle = timerInfoItem.getPlayTitle();
                timerInfoItemStudyTime = timerInfoItem.getStudyTime();
                timerInfoItemBreakTime = timerInfoItem.getBreakTime();
            }
            // Study time goes first and break time second: for studyTime 25 and breakTime 5, the
            // two format arguments are 25 then 5. Resources come from the minutes view's context.
            minutesText = mboundView3.getResources().getString(R.string.format_timer_minutes, timerInfoItemStudyTime, timerInfoItemBreakTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(timerInfoItemBackgroundImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timerInfoItemPlayTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, minutesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timerInfoItem
        flag 1 (0x2L): null
    flag mapping end*/
}
