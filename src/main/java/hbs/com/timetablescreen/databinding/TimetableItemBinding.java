/*
 * Base binding for a timetable card row: it keeps four views as public final fields and holds a
 * TimeCardItemObservable in mViewModel for a subclass to bind.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.k.TimeCardItemObservable;

public abstract class TimetableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected TimeCardItemObservable mViewModel;

  protected TimetableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnContextMenu, ImageView btnNotification, LinearLayout cardItemLayout,
      TextView cardTitle, TextView cardSubtitle, View divider, LinearLayout llNotMintube,
      TextView tvCardTime, LinearLayout llTimeza) {
    // cardTitle, cardSubtitle, divider and tvCardTime are stored as titleText, subtitleText,
    // divider and timeText respectively.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = cardTitle;
    this.subtitleText = cardSubtitle;
    this.divider = divider;
    this.timeText = tvCardTime;
  }
}
