/*
 * Gives the memo list screen direct handles on its empty-state container, add button, list and
 * refresh layout. A subclass sets them once through the protected constructor. This class has no
 * inflate methods and no variables, so instances come only from a concrete subclass the runtime
 * builds.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the memo list: empty state, add button, list and pull to refresh.
 */
public abstract class FragmentMemoBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmptyContainer;
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddMemo;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMemoList;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout splMemoList;

        /**
         * Arguments arrive in empty container, button, list, refresh order and are stored
         * unchanged.
         */
        protected FragmentMemoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , androidx.constraintlayout.widget.ConstraintLayout clEmptyContainer
                    , com.google.android.material.floatingactionbutton.FloatingActionButton fabAddMemo
                    , androidx.recyclerview.widget.RecyclerView rvMemoList
                    , androidx.swiperefreshlayout.widget.SwipeRefreshLayout splMemoList
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.clEmptyContainer=clEmptyContainer;
                this.fabAddMemo=fabAddMemo;
                this.rvMemoList=rvMemoList;
                this.splMemoList=splMemoList;
        }

}
