package hbs.com.timetablescreen.databinding;

public abstract class TodoListBinding extends androidx.databinding.ViewDataBinding {

        @androidx.databinding.Bindable
        protected hbs.com.timetablescreen.ui.todo.TodoViewModel mViewModel;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTodoList;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTerminateTodoList;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTodoList;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTerminateList;
        /**
         * The guideline is accepted but not stored, so only six views are exposed as fields.
         */
        protected TodoListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                    , androidx.constraintlayout.widget.Guideline guideline
                    , com.airbnb.lottie.LottieAnimationView lottieAnimationView
                    , androidx.recyclerview.widget.RecyclerView rvTodoList
                    , androidx.recyclerview.widget.RecyclerView rvTerminateTodoList
                    , android.widget.TextView tvTodoList
                    , android.widget.TextView tvTerminateList
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.rootLayout=rootLayout;
                this.lottieAnimationView=lottieAnimationView;
                this.rvTodoList=rvTodoList;
                this.rvTerminateTodoList=rvTerminateTodoList;
                this.tvTodoList=tvTodoList;
                this.tvTerminateList=tvTerminateList;
        }
        /**
         * Accepts null, which leaves the binding without a model; expressions that read it then
         * see a null view model.
         */
        public abstract void setViewModel (@androidx.annotation.Nullable hbs.com.timetablescreen.ui.todo.TodoViewModel viewModel);
}
