/*
 * Binds a list item layout with three text views, each exposed as a final field set once in the
 * constructor, and offers static factories that inflate the layout and return the typed binding;
 * the short factory delegates to the long one with the default binding component.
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

import hbs.com.timetablescreen.R;

public abstract class LinkTodoTimetableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Subclasses pass in the views already looked up from the inflated layout; being final, the
   * fields keep these views for the binding's whole life.
   */
  protected LinkTodoTimetableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @NonNull
  public static LinkTodoTimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkTodoTimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.item_link_todo_timetable under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<LinkTodoTimetableItemBinding>inflateInternal(inflater, R.layout.item_link_todo_timetable, root, attachToRoot, bindingComponent);
  }
}
