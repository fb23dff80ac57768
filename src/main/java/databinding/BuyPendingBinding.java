/*
 * Inflates or wraps the buy_pending layout and caches its two button views, btnContactService and
 * btnWait, both typed as plain View. bind resolves them in that order and throws a
 * NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the buy_pending layout.
 */
public final class BuyPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnContactService;

  @NonNull
  public final View btnWait;

  private BuyPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnContactService,
      @NonNull View btnWait) {
    this.rootView = rootView;
    this.btnContactService = btnContactService;
    this.btnWait = btnWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; addView attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.buy_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.btnContactService;
      View btnContactService = ViewBindings.findChildViewById(rootView, id);
      if (btnContactService == null) {
        break missingId;
      }

      // Reached only when btnContactService was found; if btnWait is absent, id now holds
      // R.id.btnWait and the message names it.
      id = com.zaldanor.R.id.btnWait;
      View btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      // Both children are non-null here; the cast requires a ConstraintLayout root.
      return new BuyPendingBinding((ConstraintLayout) rootView, btnContactService, btnWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
