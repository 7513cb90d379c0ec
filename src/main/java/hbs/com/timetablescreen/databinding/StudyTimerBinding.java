/*
 * Declares the study timer screen's view fields and its CheckTimeViewModel variable as a base for
 * StudyTimerBindingImpl. The constructor stores nine views in public final fields, and the
 * subclass fills mViewModel through setViewModel, which getViewModel reads back.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import hbs.com.timetablescreen.checkstudy.CheckTimeViewModel;

/**
 * The constructor takes every view in the layout; the guideline and the two layouts are not kept.
 */
public abstract class StudyTimerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView studyProgressAnimation;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView bannerStatusText;

  @NonNull
  public final RecyclerView timerPlayRv;

  @NonNull
  public final TextView tvBannerStatus;

  @NonNull
  public final TextView tvStopWatchHh;

  @NonNull
  public final TextView tvStopWatchMm;

  @NonNull
  public final TextView tvStopWatchSs;

  @NonNull
  public final TextView tvStudyingTime;

  @Bindable
  protected CheckTimeViewModel mViewModel;

  protected StudyTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LottieAnimationView lavStudyProgress, LinearLayout linearLayout3,
      LinearLayout linearLayout4, MaterialButton materialButton, RecyclerView timerPlayRv,
      TextView tvBannerStatus, TextView tvStopWatchHh, TextView tvStopWatchMm,
      TextView tvStopWatchSs, TextView tvStudyingTime, TextView tvStudyingTime2) {
    // Field names differ from parameter names: bannerStatusText takes tvStudyingTime2,
    // studyProgressAnimation takes lavStudyProgress and actionButton takes materialButton, so
    // match callers by argument position.
    super(_bindingComponent, _root, _localFieldCount);
    this.studyProgressAnimation = lavStudyProgress;
    this.actionButton = materialButton;
    this.bannerStatusText = tvStudyingTime2;
    this.timerPlayRv = timerPlayRv;
    this.tvBannerStatus = tvBannerStatus;
    this.tvStopWatchHh = tvStopWatchHh;
    this.tvStopWatchMm = tvStopWatchMm;
    this.tvStopWatchSs = tvStopWatchSs;
    this.tvStudyingTime = tvStudyingTime;
  }

  /**
   * StudyTimerBindingImpl implements this, also marking the binding dirty and scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable CheckTimeViewModel viewModel);

  @Nullable
  public CheckTimeViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }
}
