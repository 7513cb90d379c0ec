/*
 * Holds the data binding for the bottom choice dialog layout and supplies static factories that
 * inflate that layout and return it typed as this class; the three-argument factory forwards to
 * the four-argument one with the default binding component.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hbs.com.timetablescreen.R;

public abstract class BottomChoiceDialogBinding extends ViewDataBinding {
  protected BottomChoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView choiceRecyclerView, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.bottom_choice_timetable_dialog into root, attaching only
    // when attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<BottomChoiceDialogBinding>inflateInternal(inflater, R.layout.bottom_choice_timetable_dialog, root, attachToRoot, bindingComponent);
  }
}
