/*
 * Binds a timetable card row to a TimeCardItemObservable. The observable supplies a TimeTableItem
 * and derives from it the day of month, full weekday and time range, while the item itself
 * supplies the subject, content, location, alarm and one-time texts. setTimeTableItem registers
 * the observable in slot 0, stores it and marks bit 0x1. A whole-object change reported through
 * onFieldChange marks the same bit, and invalidateAll marks 0x2. executeBindings takes and clears
 * the bits under the lock and, for either bit, recomputes every string and writes all eight text
 * views.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.k.TimeCardItemObservable;

public class SortTimeCardItemBinding extends TimetableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        includedLayouts = null;
        // Six views are found by id at slots 9 to 14. Slots 1 to 8 are tagged views and slot 0 is
        // the root, so the array size is 15.
        viewIds.put(R.id.planDayInfosLL, 9);
        viewIds.put(R.id.card_day_circle_iv, 10);
        viewIds.put(R.id.dateCalLL, 11);
        viewIds.put(R.id.card_time_circle_iv, 12);
        viewIds.put(R.id.sortItemCV, 13);
        viewIds.put(R.id.label_item_color, 14);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView subjectView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView locationView;
    @NonNull
    private final TextView alarmView;
    @NonNull
    private final TextView oneTimeView;
    private long dirtyFlags = -1L;

    public SortTimeCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includedLayouts, viewIds));
    }

    private SortTimeCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the observable slot used by setTimeTableItem. The casts follow the
        // superclass parameter order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[14]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[13]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 4 to 8 have no superclass field, so they are kept here as private views and bound
        // directly.
        this.subjectView = (TextView) bindings[4];
        this.subjectView.setTag(null);
        this.contentView = (TextView) bindings[5];
        this.contentView.setTag(null);
        this.locationView = (TextView) bindings[6];
        this.locationView.setTag(null);
        this.alarmView = (TextView) bindings[7];
        this.alarmView.setTag(null);
        this.oneTimeView = (TextView) bindings[8];
        this.oneTimeView.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value; the 0x3 mask in executeBindings handles this bit
            // the same way as a new item.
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
        if (24 == variableId) {
            setTimeTableItem((TimeCardItemObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeTableItem(@Nullable TimeCardItemObservable timeTableItem) {
        // Registering first means a previously set observable stops reporting to this binding
        // before the new one is stored. Passing null just drops the old registration.
        updateRegistration(0, timeTableItem);
        // mViewModel is the superclass field that executeBindings reads.
        this.mViewModel = timeTableItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Because the bits are cleared under the lock, a change that arrives mid-pass sets its
            // bit again for the next pass rather than being lost.
            this.dirtyFlags = 0;
        }
        String viewModelTimeRange = null;
        String timeTableItemAlarm = null;
        String timeTableItemContent = null;
        String timeTableItemSubject = null;
        String timeTableItemLocation = null;
        String timeTableItemOneTime = null;
        hbs.com.timetablescreen.model.TimeTableItem timeTableItem = null;
        TimeCardItemObservable viewModel = this.mViewModel;
        String viewModelFullWeekday = null;
        String viewModelDayOfMonth = null;
        hbs.com.timetablescreen.model.TimeTableItem viewModelTimeTableItem = null;
        // Example: with a null observable every string stays null, so all eight texts are cleared.
        // If the observable's item is null, the three derived strings are still requested with
        // that null item, while the five item texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTimeTableItem = viewModel.getTimeTableItem();
            }
            if (viewModel != null) {
                // The same item object fetched above is passed to each of the three derived
                // getters.
                viewModelTimeRange = viewModel.getTimeRange(viewModelTimeTableItem);
                viewModelFullWeekday = viewModel.getFullWeekday(viewModelTimeTableItem);
                viewModelDayOfMonth = viewModel.getDayOfMonth(viewModelTimeTableItem);
            }
            if (viewModelTimeTableItem != null) {
                timeTableItem = viewModelTimeTableItem;
                timeTableItemAlarm = timeTableItem.getAlarm();
                timeTableItemContent = timeTableItem.getContent();
                timeTableItemSubject = timeTableItem.getSubject();
                timeTableItemLocation = timeTableItem.getLocation();
                timeTableItemOneTime = timeTableItem.getOneTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDayOfMonth);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFullWeekday);
            TextViewBindingAdapter.setText(this.subjectView, timeTableItemSubject);
            TextViewBindingAdapter.setText(this.contentView, timeTableItemContent);
            TextViewBindingAdapter.setText(this.locationView, timeTableItemLocation);
            TextViewBindingAdapter.setText(this.alarmView, timeTableItemAlarm);
            TextViewBindingAdapter.setText(this.oneTimeView, timeTableItemOneTime);
            TextViewBindingAdapter.setText(this.timeText, viewModelTimeRange);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onTimeTableItemChanged((TimeCardItemObservable) object, fieldId);
        }
        return false;
    }

    private boolean onTimeTableItemChanged(TimeCardItemObservable ViewModel, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single property arrive with a non-zero id and are ignored, so they do not
        // refresh the card.
        return false;
    }

}
