/*
 * Binds the birthday selection dialog: inflate builds a LinearLayout root, and bind resolves the
 * cancel and confirm text views plus the wheelContainer LinearLayout, failing when any is missing.
 * There is no inflate overload without a parent, so callers pass parent and the attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the birthday dialog (dialog_birthday_select).
 */
public final class DialogBirthdaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout wheelContainer;

  /**
   * Private, so instances come only from bind after every view is checked.
   */
  private DialogBirthdaySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull LinearLayout wheelContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.wheelContainer = wheelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the step below so that this returns the dialog's root, not parent.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_birthday_select, parent, false);
    // A null parent with true here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdaySelectBinding bind(@NonNull View rootView) {
    // Lookups go cancel_button, confirm_button, wheel_container and stop at the first null,
    // leaving id on that view. If both buttons are missing, the error names cancel_button.
    int id;
    missingId: {
      id = com.zaldanor.R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.wheel_container;
      LinearLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBirthdaySelectBinding((LinearLayout) rootView, cancelButton, confirmButton, wheelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
