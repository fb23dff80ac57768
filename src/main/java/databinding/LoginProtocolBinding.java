/*
 * Binds the two views of the login_protocol layout, an ImageView and a TextView, under a
 * LinearLayout root. inflate creates the layout and calls bind, which finds check_icon and then
 * confirm_button. It returns the binding only if both exist, else it throws naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the consent dialog (login_protocol).
 */
public final class LoginProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView confirmButton;

  private LoginProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to the parent only when attachToParent is true;
   * that case needs a non-null parent or addView throws.
   */
  @NonNull
  public static LoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.login_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProtocolBinding bind(@NonNull View rootView) {
    // If check_icon is missing the search stops there, so confirm_button is never checked and only
    // check_icon appears in the error.
    int id;
    missingId: {
      id = com.zaldanor.R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for any other root type.
      return new LoginProtocolBinding((LinearLayout) rootView, checkIcon, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
