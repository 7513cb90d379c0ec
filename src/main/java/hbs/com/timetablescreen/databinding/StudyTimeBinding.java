package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.model.DailyStudyTime;

import java.util.Calendar;
import java.util.Date;

/**
 * Base binding for a study-time layout: an icon, date, count and goal text views, plus six
 * bindable values. A generated subclass implements the setters and decides which views each value
 * updates.
 */
public abstract class StudyTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @Bindable
  protected Calendar calendar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView goalText;

  @Bindable
  protected Date date;

  @Bindable
  protected DailyStudyTime studyTime;

  @Bindable
  protected Integer studyCount;

  @Bindable
  protected Integer studyGoal;

  @Bindable
  protected String title;

  /**
   * Constructor used by the data binding runtime.
   *
   * @param component Data binding component.
   *
   * @param root Root view of the layout.
   *
   * @param localFieldCount Number of bound fields.
   *
   * @param iconImage Icon image view reference.
   *
   * @param dateText Date text view reference.
   *
   * @param countText Count text view reference.
   *
   * @param goalText Goal text view reference.
   */
  protected StudyTimeBinding(Object component, View root, int localFieldCount,
      ImageView iconImage, TextView dateText, TextView countText, TextView goalText) {
    // The localFieldCount tells the runtime how many observable fields to track for change
    // listeners.
    super(component, root, localFieldCount);
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.countText = countText;
    this.goalText = goalText;
  }

  /**
   * Sets the study time.
   *
   * @param studyTime Study time model.
   */
  public abstract void setStudyTime(@Nullable DailyStudyTime studyTime);

  /**
   * Sets the date.
   *
   * @param date Date to show.
   */
  public abstract void setDate(@Nullable Date date);

  /**
   * Sets the study count.
   *
   * @param studyCount Count value.
   */
  public abstract void setStudyCount(@Nullable Integer studyCount);

  /**
   * Sets the title text.
   *
   * @param title Title string.
   */
  public abstract void setTitle(@Nullable String title);

  /**
   * Sets the calendar.
   *
   * @param calendar Calendar instance.
   */
  public abstract void setCalendar(@Nullable Calendar calendar);

  /**
   * Sets the study goal value.
   *
   * @param studyGoal Goal value.
   */
  public abstract void setStudyGoal(@Nullable Integer studyGoal);

  @Nullable
  public DailyStudyTime getStudyTime() {
    return studyTime;
  }

  @Nullable
  public Date getDate() {
    return date;
  }

  @Nullable
  public Integer getStudyCount() {
    return studyCount;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public Calendar getCalendar() {
    return calendar;
  }

  @Nullable
  public Integer getStudyGoal() {
    return studyGoal;
  }
}
