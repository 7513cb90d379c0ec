/*
 * Inflates the dialog_add_billing layout into a binding object; both inflate overloads end in one
 * ViewDataBinding.inflateInternal call.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

public abstract class AddBillingDialogBinding extends ViewDataBinding {

  protected AddBillingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMonth, TextView tvPlan, TextView tvPrice, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddBillingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddBillingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned root is not attached to anything; the
    // caller must add it to a window or view.
    return (AddBillingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_billing, null, false, component);
  }
}
