/*
 * Abstract binding base that holds only a bindable timer info item for subclasses. It takes no
 * views and passes component, root and observable slot count straight to ViewDataBinding.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.model.TimerInfoItem;

public abstract class TimerInfoBase extends ViewDataBinding {

    @Bindable
    protected TimerInfoItem timerInfoItem;

    protected TimerInfoBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
