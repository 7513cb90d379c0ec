/*
 * Gives the spacer row its own binding type. Its constructor only forwards the component, root and
 * observed field count to ViewDataBinding.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the spacer row under the card list. It has no views or variables.
 */
public abstract class DistanceBinding extends ViewDataBinding {

    /**
     * Protected, so only a subclass can create an instance.
     */
    protected DistanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
