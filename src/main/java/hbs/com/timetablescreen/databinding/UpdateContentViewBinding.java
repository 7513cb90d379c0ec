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
 * Base binding for one page of the update notes. It has no variables.
 */
public abstract class UpdateContentViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvUpdateContent;

    protected UpdateContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvUpdateContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUpdateContent = tvUpdateContent;
    }

    @NonNull
    public static UpdateContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UpdateContentViewBinding>inflateInternal(inflater, R.layout.item_update_content_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
