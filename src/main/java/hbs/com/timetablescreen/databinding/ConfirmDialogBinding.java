/*
 * Holds the action button, title and message views of a confirmation dialog layout for callers. It
 * is the abstract base that a concrete binding class constructs.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  /**
   * The action button.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * The title TextView.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The message TextView.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Constructor used by the data binding runtime.
   */
  protected ConfirmDialogBinding(Object component, View root, int localFieldCount, MaterialButton actionButton, CardView positiveCard, CardView positiveSubCard, CardView negativeCard, CardView negativeSubCard, ConstraintLayout parent, ImageView imageView, TextView subMessage, TextView titleText, TextView messageText, TextView positiveButtonText, TextView positiveSubButtonText, TextView negativeButtonText, TextView negativeSubButtonText) {
    // Of the many views passed in, only the action button, title and message are stored. The
    // cards, image and other texts are received but not kept.
    super(component, root, localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
