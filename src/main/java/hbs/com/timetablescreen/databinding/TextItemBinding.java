package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one month of the statistics month strip (item_month_card).
 */
public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMonthCard;

  @Bindable
  protected String month;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMonthCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonthCard = tvMonthCard;
  }

  public abstract void setMonth(@Nullable String month);

  @Nullable
  public String getMonth() {
    return month;
  }
}
