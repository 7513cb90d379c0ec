/*
 * Binds the add-billing dialog card, which has no data variables. It passes the title, subtitle,
 * negative and positive text views to the superclass and clears the root card's binding tag. The
 * dirty flag only signals a pending pass until executeBindings clears it, since nothing is bound
 * to data.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

public class DialogAddBillingBinding extends AddBillingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        includedLayouts = null;
        // All four text views are looked up by id at slots 1 to 4; slot 0 holds the root card.
        viewIds.put(R.id.tv_dialog_title, 1);
        viewIds.put(R.id.tv_ad_dialog_subtitle, 2);
        viewIds.put(R.id.tv_negative, 3);
        viewIds.put(R.id.tv_positive, 4);
    }

    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    private long dirtyFlags = -1L;

    public DialogAddBillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIds));
    }

    private DialogAddBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order matches the superclass parameter list, so slot 2 comes before slot 1.
        // Reordering them would assign views to the wrong superclass fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones starting value with the single bit this layout uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
