/*
 * Abstract binding base for a timetable change item. It keeps the root layout, card and image
 * views supplied by a subclass constructor. It also holds three bindable values, the timetable
 * info, the item position and a TimeTableActionViewModel handler, whose setters subclasses
 * implement. Only the timetable info has a getter here.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.model.TimeTableInfo;
import hbs.com.timetablescreen.k.TimeTableActionViewModel;

public abstract class ItemChangeTimeTableBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @Bindable
    protected TimeTableInfo timeTableInfo;
    /**
     * This is boxed, so it can be null until the item is bound.
     */
    @Bindable
    protected Integer position;
    @Bindable
    protected TimeTableActionViewModel infoHandler;

    protected ItemChangeTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , CardView cardView
            , ImageView imageView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public TimeTableInfo getTimeTableInfo() {
        return timeTableInfo;
    }

    public abstract void setTimeTableInfo(@Nullable TimeTableInfo timeTableInfo);

    public abstract void setInfoHandler(@Nullable TimeTableActionViewModel InfoHandler);
}
