/*
 * Turns one layout into a binding with five non-null child views. Either inflate creates the tree
 * and hands it to bind, or a caller passes an existing root to bind directly. bind finds each view
 * by id in order and fails with a named exception on the first one missing. The root must itself
 * be a ConstraintLayout, as layoutItem inside it is too.
 */
package viewbinding;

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
 * Views of the pay_buy_vip_item layout.
 */
public final class BuyVipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  private BuyVipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvCount,
      @NonNull TextView tvDesc,
      @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and does not attach it, so layout params declared on the root
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the inflated view is what gets bound. Attaching, when asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_buy_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipItemBinding bind(@NonNull View rootView) {
    int id;
    // Say layoutItem and tvCount are found but tvDesc is not. Then id equals the tvDesc id at the
    // break, tvOriginPrice and tvPrice are never searched, and the exception below names tvDesc.
    missingId: {
      id = com.zaldanor.R.id.layoutItem;
      // The search covers views below rootView by id.
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast fails if the view passed in is
      // not a ConstraintLayout.
      return new BuyVipItemBinding((ConstraintLayout) rootView, layoutItem, tvCount, tvDesc, tvOriginPrice, tvPrice);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
