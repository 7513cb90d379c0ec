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
 * Base binding for the delete-choice bottom sheet: delete memos, delete this class, delete all identical classes. It has no variables.
 */
public abstract class DialogDeleteMemoSelectionBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llSelectionDeleteMemo;
    @NonNull
    public final android.widget.LinearLayout llSelectionDeleteTimetable;
    @NonNull
    public final android.widget.LinearLayout llSelectionEqualsDeleteTimetable;

    protected DialogDeleteMemoSelectionBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSelectionDeleteMemo, android.widget.LinearLayout llSelectionDeleteTimetable, android.widget.LinearLayout llSelectionEqualsDeleteTimetable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSelectionDeleteMemo = llSelectionDeleteMemo;
        this.llSelectionDeleteTimetable = llSelectionDeleteTimetable;
        this.llSelectionEqualsDeleteTimetable = llSelectionEqualsDeleteTimetable;
    }

    @NonNull
    public static DialogDeleteMemoSelectionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogDeleteMemoSelectionBottomBinding>inflateInternal(inflater, R.layout.dialog_delete_memo_selection_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
