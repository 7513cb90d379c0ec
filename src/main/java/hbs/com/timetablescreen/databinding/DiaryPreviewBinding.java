/*
 * Holds the date and time text views of one statistics row plus the DailyTime they show.
 * Subclasses fill the views through the protected constructor and must supply setDailyTime;
 * getDailyTime just returns the protected field.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.model.DailyTime;

/**
 * Binding of one day of the statistics list (item_status_rv): the day and its study time.
 */
public abstract class DiaryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatusDate;

  @NonNull
  public final TextView tvStatusTime;

  /**
   * Null until something assigns it; nothing in this class writes it.
   */
  @Bindable
  protected DailyTime dailyTime;

  protected DiaryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatusDate, TextView tvStatusTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatusDate = tvStatusDate;
    this.tvStatusTime = tvStatusTime;
  }

  public abstract void setDailyTime(@Nullable DailyTime dailyTime);

  @Nullable
  public DailyTime getDailyTime() {
    return dailyTime;
  }
}
