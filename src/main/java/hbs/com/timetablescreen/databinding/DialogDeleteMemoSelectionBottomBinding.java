/*
 * Holds the three tappable rows of the delete choice sheet so callers can attach click handlers
 * without looking views up by id. The static inflate methods hand the layout resource to the data
 * binding runtime. The runtime builds the concrete subclass, which fills these final fields once
 * through the protected constructor; after that they never change.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the delete choice sheet: memos, this class, or all identical classes.
 */
public abstract class DialogDeleteMemoSelectionBottomBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectionDeleteMemo;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectionDeleteTimetable;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectionEqualsDeleteTimetable;

        /**
         * Only subclasses call this. The runtime passes the count of observed fields (zero in the
         * shown subclass), then the rows in memo, this class, equal classes order, and a subclass
         * must keep that order.
         */
        protected DialogDeleteMemoSelectionBottomBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.LinearLayout llSelectionDeleteMemo
                    , android.widget.LinearLayout llSelectionDeleteTimetable
                    , android.widget.LinearLayout llSelectionEqualsDeleteTimetable
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.llSelectionDeleteMemo=llSelectionDeleteMemo;
                this.llSelectionDeleteTimetable=llSelectionDeleteTimetable;
                this.llSelectionEqualsDeleteTimetable=llSelectionEqualsDeleteTimetable;
        }
    /**
     * Uses the default binding component. The inflated view is attached to root only when
     * attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static DialogDeleteMemoSelectionBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form but with an explicit component, which its annotation allows
     * to be null.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogDeleteMemoSelectionBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The generic argument only fixes the return type, so if the runtime built a different
        // binding class for this layout, the assignment at the call site would fail its cast.
        return androidx.databinding.ViewDataBinding.<DialogDeleteMemoSelectionBottomBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.dialog_delete_memo_selection_bottom, root, attachToRoot, component);
    }

}
