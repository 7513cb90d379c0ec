/*
 * Holds final references to the ranking screen's day arrows, labels and list, passed in once by a
 * subclass; with no binding variables, the screen's code updates these views directly.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_rank_dashboard: the day switcher, the own-rank line, the hint and the list.
 */
public abstract class RankDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNextDay;

  @NonNull
  public final ImageView ivPreviousDay;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvHintRankTimerTv;

  @NonNull
  public final TextView tvRankInfo;

  @NonNull
  public final TextView tvToday;

  /**
   * Two ImageViews and three TextViews share types, so a subclass must keep exactly this parameter
   * order. A swap compiles but wires the wrong view.
   */
  protected RankDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNextDay, ImageView ivPreviousDay, RecyclerView rvRank,
      TextView tvHintRankTimerTv, TextView tvRankInfo, TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNextDay = ivNextDay;
    this.ivPreviousDay = ivPreviousDay;
    this.rvRank = rvRank;
    this.tvHintRankTimerTv = tvHintRankTimerTv;
    this.tvRankInfo = tvRankInfo;
    this.tvToday = tvToday;
  }
}
