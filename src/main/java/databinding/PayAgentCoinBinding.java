/*
 * Binds a ConstraintLayout holding a cancel view and a RecyclerView. inflate builds the tree and
 * passes its root to bind, which requires both children and builds the binding only when both are
 * found.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the pay_agent_coin layout.
 */
public final class PayAgentCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View; callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final RecyclerView recyclerView;

  private PayAgentCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAgentCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAgentCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView below so root is always the inflated view; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_agent_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAgentCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancel is looked up before recyclerView, so when both are missing the message names
      // cancel.
      id = com.zaldanor.R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PayAgentCoinBinding((ConstraintLayout) rootView, cancel, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
