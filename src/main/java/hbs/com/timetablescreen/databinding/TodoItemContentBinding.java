package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.model.TodoItem;

public abstract class TodoItemContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView remarkText;

  /**
   * Todo item displayed by this layout.
   */
  @Bindable
  protected TodoItem item;

  /**
   * Creates a new binding instance for the layout.
   */
  @NonNull
  public static TodoItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a new binding instance for the layout.
   */
  @Deprecated
  @NonNull
  public static TodoItemContentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets its layout params apply to the inflated root. With attachToRoot
    // false, as a RecyclerView adapter would use, attaching is left to the caller.
    return ViewDataBinding.<TodoItemContentBinding>inflateInternal(inflater, R.layout.item_todo_content, root, attachToRoot, component);
  }

  /**
   * Constructor used by the data binding runtime.
   */
  protected TodoItemContentBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView editIcon, ImageView deleteIcon, ImageView checkIcon, TextView titleText, TextView contentText, TextView timeText, TextView dateText, TextView remarkText) {
    // Views are stored exactly as given, and the item field stays null until a value is stored in
    // it.
    super(component, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.checkIcon = checkIcon;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.remarkText = remarkText;
  }

  @Nullable
  public TodoItem getItem() {
    // Returns the item field, which is null until a value is stored in it.
    return item;
  }

  /**
   * Abstract here, so the concrete binding decides how the item is stored and reaches the views.
   */
  public abstract void setItem(@Nullable TodoItem item);
}
