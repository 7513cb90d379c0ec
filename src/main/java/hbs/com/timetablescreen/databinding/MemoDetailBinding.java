/*
 * Base for the memo writing screen. It exposes the save button, the content field, the gallery
 * list and the toolbar as final fields. A concrete binding supplies them through the protected
 * constructor after casting the mapped views.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the memo writing screen.
 */
public abstract class MemoDetailBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnSaveMemo;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etMemoContent;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMemoGallery;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

        /**
         * Views are stored in parameter order. A subclass must pass them in the same order or the
         * fields receive the wrong views.
         */
        protected MemoDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.google.android.material.button.MaterialButton btnSaveMemo
                    , com.google.android.material.textfield.TextInputEditText etMemoContent
                    , androidx.recyclerview.widget.RecyclerView rvMemoGallery
                    , com.google.android.material.appbar.MaterialToolbar toolbar
                ) {
            // The base constructor runs first, as Java requires, and takes the count of observable
            // fields.
            super(_bindingComponent, _root, _localFieldCount);
                this.btnSaveMemo=btnSaveMemo;
                this.etMemoContent=etMemoContent;
                this.rvMemoGallery=rvMemoGallery;
                this.toolbar=toolbar;
        }

}
