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
 * Base binding for the share-target bottom sheet: the timetable app or the timetable screen. It has no variables.
 */
public abstract class TimetableSelectionDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llSelectionTimetableApp;
    @NonNull
    public final android.widget.LinearLayout llSelectionTimetableScreen;

    protected TimetableSelectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSelectionTimetableApp, android.widget.LinearLayout llSelectionTimetableScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSelectionTimetableApp = llSelectionTimetableApp;
        this.llSelectionTimetableScreen = llSelectionTimetableScreen;
    }

    @NonNull
    public static TimetableSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TimetableSelectionDialogBinding>inflateInternal(inflater, R.layout.dialog_share_timetable_selection_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
