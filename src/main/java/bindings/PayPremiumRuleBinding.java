/*
 * Binds the pay_premium_rule layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds the close ImageView by id and wraps it together with the root. The
 * root must be a ConstraintLayout. A missing child view ends in a NullPointerException that names
 * its resource.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the pay_premium_rule layout.
 */
public final class PayPremiumRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private PayPremiumRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPremiumRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPremiumRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, and the root is added to the parent afterwards, so bind sees
    // the same tree either way. The parent is still passed in so that the root's layout params are
    // resolved against it.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_premium_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPremiumRuleBinding bind(@NonNull View rootView) {
    int id;
    // Every missing view breaks out of this labeled block to one shared error path, and id still
    // holds the id that failed.
    missingId: {
      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If the given root is not a ConstraintLayout, this cast throws ClassCastException.
      return new PayPremiumRuleBinding((ConstraintLayout) rootView, ivClose);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
