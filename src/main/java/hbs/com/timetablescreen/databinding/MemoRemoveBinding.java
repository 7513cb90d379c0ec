/*
 * Base for the screen that removes memos. It exposes a select-all check box, the memo list, a
 * toolbar and a text for the selected count as final fields, and holds a bindable
 * MemoRemoveViewModel. A subclass stores the views through the protected constructor and the view
 * model through the abstract setViewModel. getViewModel returns the stored model or null.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the memo removal screen: select-all box, selection count, memo list, and the view model
 * the select-all box reports to.
 */
public abstract class MemoRemoveBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.CheckBox cbAllSelectionItems;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMemoList;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAllSelectionMount;
    @androidx.databinding.Bindable
    protected hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel mViewModel;

        /**
         * The check box comes first and the count text last. A subclass must follow this order,
         * whatever its slot numbers are.
         */
        protected MemoRemoveBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.CheckBox cbAllSelectionItems
                    , androidx.recyclerview.widget.RecyclerView rvMemoList
                    , com.google.android.material.appbar.MaterialToolbar toolbar
                    , android.widget.TextView tvAllSelectionMount
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.cbAllSelectionItems=cbAllSelectionItems;
                this.rvMemoList=rvMemoList;
                this.toolbar=toolbar;
                this.tvAllSelectionMount=tvAllSelectionMount;
        }

    /**
     * The subclass decides how a new model marks the binding dirty and refreshes the views.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel viewModel);

    @androidx.annotation.Nullable
    public hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel getViewModel() {
        return mViewModel;
    }

}
