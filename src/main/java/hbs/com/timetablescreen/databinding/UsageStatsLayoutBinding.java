package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Binding of activity_usage, today's app usage list.
 */
public abstract class UsageStatsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUsageEmptyContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton emptyUsageButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUsageStats;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    protected UsageStatsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clUsageEmptyContainer
            , com.google.android.material.button.MaterialButton emptyUsageButton
            , androidx.recyclerview.widget.RecyclerView rvUsageStats
            , com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clUsageEmptyContainer = clUsageEmptyContainer;
        this.emptyUsageButton = emptyUsageButton;
        this.rvUsageStats = rvUsageStats;
        this.toolbar = toolbar;
    }

    @NonNull
    public static UsageStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UsageStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UsageStatsLayoutBinding>inflateInternal(inflater, R.layout.activity_usage, root, attachToRoot, component);
    }
}
