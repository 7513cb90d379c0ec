/*
 * Declares the binding type for an input dialog, exposing its two buttons and its text input as
 * final fields that subclasses fill through the constructor; with no inflate factory here,
 * instances come only from subclasses.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LottieInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Of the views passed in, only the two buttons and the input field are kept as fields.
   */
  protected LottieInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton negativeButton, MaterialButton positiveButton, TextInputEditText inputField,
      LottieAnimationView lottie, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.inputField = inputField;
  }
}
