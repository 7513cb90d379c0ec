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
 * Binding of fragment_todo: the day calendar, the to-do list and the empty state.
 */
public abstract class FragmentTodoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTodoEmptyContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDayCalendar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTodoList;
    @NonNull
    public final android.widget.TextView tvTodoEmptyTitle;

    /**
     * Null until assigned; nothing in this class writes it.
     */
    @Bindable
    protected hbs.com.timetablescreen.ui.todo.TodoViewModel mViewModel;

    protected FragmentTodoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clTodoEmptyContainer
            , com.airbnb.lottie.LottieAnimationView lottieAnimationView
            , androidx.recyclerview.widget.RecyclerView rvDayCalendar
            , androidx.recyclerview.widget.RecyclerView rvTodoList
            , android.widget.TextView tvTodoEmptyTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTodoEmptyContainer = clTodoEmptyContainer;
        this.lottieAnimationView = lottieAnimationView;
        this.rvDayCalendar = rvDayCalendar;
        this.rvTodoList = rvTodoList;
        this.tvTodoEmptyTitle = tvTodoEmptyTitle;
    }

    @Nullable
    public hbs.com.timetablescreen.ui.todo.TodoViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable hbs.com.timetablescreen.ui.todo.TodoViewModel viewModel);

    @NonNull
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is false, LayoutInflater still uses root to build
        // layout parameters but does not add the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTodoBinding>inflateInternal(inflater, R.layout.fragment_todo, root, attachToRoot, component);
    }
}
