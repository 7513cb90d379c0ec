/*
 * Binds a header item layout holding one text view, kept as a final field set by subclasses
 * through the constructor, and provides static factories that inflate the layout; the short one
 * delegates to the long one with the default binding component.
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

public abstract class TodoHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected TodoHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static TodoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.item_todo_header under root, attaching only if attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<TodoHeaderItemBinding>inflateInternal(inflater, R.layout.item_todo_header, root, attachToRoot, bindingComponent);
  }
}
