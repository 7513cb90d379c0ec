/*
 * Declares the typed view references for the share-choice bottom sheet and the two static
 * factories that inflate it. A subclass receives the two row layouts from the inflated tree and
 * passes them up through the constructor. Callers use inflate, which loads
 * dialog_share_timetable_selection_bottom through the data binding library and returns the
 * concrete binding as this type.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding of dialog_share_timetable_selection_bottom: the two share choices, the timetable
 * app row and the timetable screen row.
 */
public abstract class TimetableSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSelectionTimetableApp;

  @NonNull
  public final LinearLayout llSelectionTimetableScreen;

  /**
   * Both rows are final and set only here, so they stay fixed for the binding's life. The subclass
   * supplies them already cast from its mapped view slots.
   */
  protected TimetableSelectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSelectionTimetableApp, LinearLayout llSelectionTimetableScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectionTimetableApp = llSelectionTimetableApp;
    this.llSelectionTimetableScreen = llSelectionTimetableScreen;
  }

  @NonNull
  public static TimetableSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default DataBindingComponent DataBindingUtil holds, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimetableSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding made through either factory is for the same
    // sheet. When root is null nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<TimetableSelectionDialogBinding>inflateInternal(inflater, R.layout.dialog_share_timetable_selection_bottom, root, attachToRoot, component);
  }
}
