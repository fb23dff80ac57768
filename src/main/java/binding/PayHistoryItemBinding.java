/*
 * Holds direct references to the four text views of one pay-history row, so callers avoid repeated
 * view lookups. Both inflate overloads feed into bind. bind looks up every required child by id
 * and either builds the binding or throws, naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the pay_history_item layout.
 */
public final class PayHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAt;

  @NonNull
  public final TextView outTradeNo;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView statusView;

  private PayHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAt,
      @NonNull TextView outTradeNo,
      @NonNull TextView payPrice,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.createAt = createAt;
    this.outTradeNo = outTradeNo;
    this.payPrice = payPrice;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root, which bind needs; attaching is done by
    // hand below and then requires a non-null parent, or addView throws.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the first missing view;
    // e.g. if createAt is found but outTradeNo is not, the message ends with the resource name of
    // outTradeNo, such as <package>:id/outTradeNo.
    missingId: {
      id = com.zaldanor.R.id.createAt;
      TextView createAt = ViewBindings.findChildViewById(rootView, id);
      if (createAt == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.outTradeNo;
      TextView outTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (outTradeNo == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new PayHistoryItemBinding((ConstraintLayout) rootView, createAt, outTradeNo, payPrice, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
