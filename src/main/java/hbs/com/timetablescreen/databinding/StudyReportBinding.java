package hbs.com.timetablescreen.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import hbs.com.jandiview.ui.jandi.JandiView;
import hbs.com.timetablescreen.view.CircularProgressView;

/**
 * Base binding for a study report screen: charts, progress views, a list and many text views, with
 * fourteen bindable values. The generated subclass implements each setter and maps its value to
 * the views.
 */
public abstract class StudyReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final JandiView jandiView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final CircularProgressView secondaryProgress;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView pendingText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final BarChart barChart;

  @Bindable
  protected String title;

  /**
   * Spanned keeps any styling in the summary text. A plain String would lose it.
   */
  @Bindable
  protected Spanned summary;

  /**
   * The counts and limits are boxed Integer rather than int, so null stays distinct from 0.
   */
  @Bindable
  protected Integer totalCount;

  @Bindable
  protected Integer completedCount;

  @Bindable
  protected Integer pendingCount;

  @Bindable
  protected String label;

  @Bindable
  protected Integer minValue;

  @Bindable
  protected Integer maxValue;

  @Bindable
  protected String unit;

  /**
   * Stored as an Integer, so null is possible and is distinct from any color int, including 0.
   */
  @Bindable
  protected Integer color;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String headerTitle;

  @Bindable
  protected String footerText;

  @Bindable
  protected String emptyMessage;

  /**
   * Constructor used by the data binding runtime.
   */
  protected StudyReportBinding(Object component, View root, int localFieldCount,
      LinearLayout headerLayout, LinearLayout footerLayout,
      Guideline contentStart, ImageView iconImage,
      LinearLayout headerLabelLayout, JandiView jandiView,
      ConstraintLayout jandiLayout, ConstraintLayout statsLayout,
      CircularProgressView progressView, CircularProgressView secondaryProgress,
      RecyclerView listView, ScrollView scrollView,
      TextView titleText, TextView subtitleText, TextView totalText,
      ConstraintLayout calendarLayout, TextView completedText,
      TextView pendingText, TextView labelText,
      TextView minText, TextView maxText, TextView decimalText,
      TextView endText, TextView valueText, TextView unitText,
      TextView hintText, TextView colorText, TextView scaleText,
      TextView rightLabelText, TextView summaryText, TextView plusText, BarChart barChart) {
    // Only the views stored as fields below are reachable from this binding after construction.
    super(component, root, localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.jandiView = jandiView;
    this.progressView = progressView;
    this.secondaryProgress = secondaryProgress;
    this.listView = listView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.totalText = totalText;
    this.completedText = completedText;
    this.pendingText = pendingText;
    this.labelText = labelText;
    this.minText = minText;
    this.maxText = maxText;
    this.unitText = unitText;
    this.colorText = colorText;
    this.summaryText = summaryText;
    this.barChart = barChart;
  }

  /**
   * Sets the header title.
   */
  public abstract void setHeaderTitle(@Nullable String headerTitle);

  /**
   * Sets the footer text.
   */
  public abstract void setFooterText(@Nullable String footerText);

  /**
   * Sets the empty state message.
   */
  public abstract void setEmptyMessage(@Nullable String emptyMessage);

  /**
   * Updates the summary content displayed in the layout.
   *
   * @param summary Formatted summary text.
   */
  public abstract void setSummary(@Nullable Spanned summary);

  /**
   * Updates the title text.
   *
   * @param title Title text.
   */
  public abstract void setTitle(@Nullable String title);

  /**
   * Updates the total count.
   *
   * @param totalCount Total value.
   */
  public abstract void setTotalCount(@Nullable Integer totalCount);

  /**
   * Updates the completed count.
   *
   * @param completedCount Completed value.
   */
  public abstract void setCompletedCount(@Nullable Integer completedCount);

  /**
   * Updates the pending count.
   *
   * @param pendingCount Pending value.
   */
  public abstract void setPendingCount(@Nullable Integer pendingCount);

  /**
   * Sets the label.
   *
   * @param label Label text.
   */
  public abstract void setLabel(@Nullable String label);

  /**
   * Sets the minimum value.
   *
   * @param minValue Minimum value.
   */
  public abstract void setMinValue(@Nullable Integer minValue);

  /**
   * Sets the unit.
   *
   * @param unit Unit string.
   */
  public abstract void setUnit(@Nullable String unit);

  /**
   * Sets the maximum value.
   *
   * @param maxValue Maximum value.
   */
  public abstract void setMaxValue(@Nullable Integer maxValue);

  /**
   * Sets the color.
   *
   * @param color Color value.
   */
  public abstract void setColor(@Nullable Integer color);

  /**
   * Sets the subtitle text.
   *
   * @param subtitle Subtitle content.
   */
  public abstract void setSubtitle(@Nullable String subtitle);
}
