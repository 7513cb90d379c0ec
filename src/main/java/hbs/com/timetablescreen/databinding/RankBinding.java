/*
 * Holds the six views of one ranking row together with the RankInfo it shows. A subclass supplies
 * the views through the constructor and implements setRankInfo, the only public way to change
 * rankInfo. getRankInfo returns whatever was last stored, which may be null.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.model.RankInfo;

/**
 * Binding of one ranking row (item_rank_dashboard), bound from a RankInfo.
 */
public abstract class RankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView tvRankCountryImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected RankInfo rankInfo;

  protected RankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBest, ImageView rankImage, TextView rankText, TextView tvRankCountryImg,
      TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBest = ivBest;
    this.rankImage = rankImage;
    this.rankText = rankText;
    this.tvRankCountryImg = tvRankCountryImg;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public abstract void setRankInfo(@Nullable RankInfo rankInfo);

  @Nullable
  public RankInfo getRankInfo() {
    return rankInfo;
  }
}
