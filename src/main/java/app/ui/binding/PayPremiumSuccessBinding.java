/*
 * Binds an inflated layout to five children: an image view, two text views, a plain view and a
 * RecyclerView. inflate produces the tree and optionally adds it to a parent. bind resolves the
 * five ids in order and returns an instance only when all of them exist. A missing child makes
 * bind throw with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the pay_premium_success layout.
 */
public final class PayPremiumSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View maskView;

  /**
   * Receives no adapter from this class, so its rows depend on calling code attaching one.
   */
  @NonNull
  public final RecyclerView rightsRecycler;

  @NonNull
  public final TextView title;

  private PayPremiumSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull TextView confirmButton,
      @NonNull View maskView,
      @NonNull RecyclerView rightsRecycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.maskView = maskView;
    this.rightsRecycler = rightsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPremiumSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPremiumSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_premium_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPremiumSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. For instance, if maskView is absent after closeButton
    // and confirmButton are found, id holds the maskView id when the break fires.
    int id;
    missingId: {
      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rightsRecycler;
      RecyclerView rightsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightsRecycler == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after the five null checks, so a wrong root type surfaces here as
      // a ClassCastException, not as the missing-view message.
      return new PayPremiumSuccessBinding((ConstraintLayout) rootView, closeButton, confirmButton, maskView, rightsRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
