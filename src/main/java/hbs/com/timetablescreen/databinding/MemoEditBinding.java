/*
 * Base for the memo reading screen. It exposes the gallery list, toolbar, content text and date
 * text as final fields, which a subclass supplies already cast through the protected constructor.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the memo reading screen.
 */
public abstract class MemoEditBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReadMemoGallery;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvReadMemoContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvReadMemoDate;

        /**
         * Parameter order differs from slot order. A subclass must follow this signature, not the
         * order of its id table.
         */
        protected MemoEditBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , androidx.recyclerview.widget.RecyclerView rvReadMemoGallery
                    , com.google.android.material.appbar.MaterialToolbar toolbar
                    , android.widget.TextView tvReadMemoContent
                    , android.widget.TextView tvReadMemoDate
                ) {
            // The count of observable fields goes to the base class before any view field is
            // assigned.
            super(_bindingComponent, _root, _localFieldCount);
                this.rvReadMemoGallery=rvReadMemoGallery;
                this.toolbar=toolbar;
                this.tvReadMemoContent=tvReadMemoContent;
                this.tvReadMemoDate=tvReadMemoDate;
        }

}
