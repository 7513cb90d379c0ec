/*
 * Base for the add-gallery cell shown while writing a memo. It keeps a bindable MemoDraft, which a
 * subclass sets through the abstract setMemo and callers read back with getMemo. Instances come
 * from the static inflate methods, which hand item_memo_add_gallery to the runtime with the
 * default component or a given one. The class declares no view fields, so the cell is reached only
 * through the root.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the add-gallery cell of memo writing: the root image only, and the memo draft it reports
 * clicks to.
 */
public abstract class MemoAddGalleryBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft memo;

        /**
         * Takes no views because the layout maps none beyond its root.
         */
        protected MemoAddGalleryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                ) {
            super(_bindingComponent, _root, _localFieldCount);
        }

    /**
     * Each subclass decides how a new draft is stored and how the views are refreshed.
     */
    public abstract void setMemo(@androidx.annotation.Nullable hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft memo);

    @androidx.annotation.Nullable
    public hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft getMemo() {
        return memo;
    }
    /**
     * Uses the default binding component. The inflated view is attached to root only when
     * attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static MemoAddGalleryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static MemoAddGalleryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id is fixed here. component is passed through untouched, so the deprecated
        // form differs only in letting the caller choose it.
        return androidx.databinding.ViewDataBinding.<MemoAddGalleryBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.item_memo_add_gallery, root, attachToRoot, component);
    }

}
