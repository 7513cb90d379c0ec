/*
 * Binds one tracker row from six variables. setVariable routes each id to a setter that stores the
 * value, sets a distinct dirty bit and announces the same id to observers. executeBindings then
 * rebuilds all four views from the stored values whenever any bit is set. The setters override
 * ones declared by the StudyTimeBinding base, and the value fields and view references are
 * inherited. Values are read into locals after the flags are cleared, so a setter called during a
 * pass marks the binding dirty again and is handled next time.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Binding of item_goal_content_day_by_day, one day of the 30-day goal tracker.
 */
public class ItemGoalContentDayByDayBinding extends StudyTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_goal_day_icon, 1);
        sViewsWithIds.put(R.id.tv_goal_day_date, 2);
        sViewsWithIds.put(R.id.tv_goal_day_study_time, 3);
        // Slots 1 to 4 go to the base constructor in this order; the root is slot 0.
        sViewsWithIds.put(R.id.tv_goal_day_goal, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoalContentDayByDayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; views found by id follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGoalContentDayByDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit above the six variable bits, so it never collides with a
                // setter's bit.
                mDirtyFlags = 0x40L;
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
        // Casts follow the setter types; a value of another type throws ClassCastException.
        if (6 == variableId) {
            setStudyTime((hbs.com.timetablescreen.model.DailyStudyTime) variable);
        }
        else if (8 == variableId) {
            setDate((java.util.Date) variable);
        }
        else if (17 == variableId) {
            setStudyCount((java.lang.Integer) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setCalendar((java.util.Calendar) variable);
        }
        else if (28 == variableId) {
            setStudyGoal((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStudyTime(@Nullable hbs.com.timetablescreen.model.DailyStudyTime studyTime) {
        this.studyTime = studyTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable java.util.Date date) {
        this.date = date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStudyCount(@Nullable java.lang.Integer studyCount) {
        this.studyCount = studyCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setCalendar(@Nullable java.util.Calendar calendar) {
        this.calendar = calendar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setStudyGoal(@Nullable java.lang.Integer studyGoal) {
        this.studyGoal = studyGoal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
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
        hbs.com.timetablescreen.model.DailyStudyTime studyTime = this.studyTime;
        java.util.Date date = this.date;
        java.lang.Integer studyCount = this.studyCount;
        java.lang.String title = this.title;
        java.util.Calendar calendar = this.calendar;
        java.lang.Integer studyGoal = this.studyGoal;
        // 0x7f covers the six variable bits and 0x40, so any single change redraws the whole row.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Day number, the date, minutes studied against the day's goal (+5 minutes every 3 days),
            // and the icon lit when the goal was reached; today's row is marked activated.
            if (studyCount != null) {
                // Example: studyCount 4 gives a day label of 5 followed by the date as two-digit
                // month and day; a null date leaves just the number and separator. With studyCount
                // null the text is left untouched.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText,
                        (studyCount + 1) + " · " + (date != null ? new java.text.SimpleDateFormat("MM.dd").format(date) : ""));
            }
            // Example: a stored "150" gives 150 / 60 = 2 with integer truncation, so the label
            // reads 2 plus the string resource; a null studyTime or value shows 0. A non-numeric
            // value makes parseInt throw NumberFormatException.
            int minutes = 0;
            if (studyTime != null && studyTime.getStudyTime() != null) {
                minutes = Integer.parseInt(studyTime.getStudyTime()) / 60;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText,
                    minutes + getRoot().getContext().getString(R.string.min_study_text));
            if (title != null && studyCount != null) {
                // Example: title "30" and studyCount 7 give 30 + (7 / 3) * 5 = 30 + 10 = 40. The
                // title must parse as an integer, and if either value is null the goal text is not
                // touched.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalText,
                        (Integer.parseInt(title) + (studyCount / 3) * 5) + getRoot().getContext().getString(R.string.min_study_text));
            }
            // Lit only when a study time exists and its flag is set; otherwise it is explicitly
            // cleared, so a reused row does not keep a previous state.
            this.iconImage.setActivated(studyTime != null && studyTime.isStudyFlag());
            // Compares intValue rather than the Integer objects, since == on two boxed values
            // checks identity and fails for equal numbers outside the small cached range.
            getRoot().setActivated(studyGoal != null && studyCount != null && studyGoal.intValue() == studyCount.intValue());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
