/*
 * Binds a ConstraintLayout screen holding a back image, buy and pay texts, a nested content
 * ConstraintLayout, a loading view, price texts, two RecyclerViews and a title. inflate produces
 * the tree and hands its root to bind. bind resolves the ten children by id in a fixed order and,
 * only when all exist, passes them to the private constructor. The first id that cannot be found
 * stops the search and becomes the NullPointerException message.
 */
package databinding;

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
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the pay_double_discount layout.
 */
public final class PayDoubleDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView buyButton;

  /**
   * A ConstraintLayout nested inside the root; it is found by id like any other child, not reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView priceText;

  /**
   * productList and recyclerView are two separate RecyclerView children with distinct ids; each
   * must be present.
   */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind with every view already checked non-null.
   */
  private PayDoubleDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView buyButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView originPriceText,
      @NonNull TextView payButton,
      @NonNull TextView priceText,
      @NonNull RecyclerView productList,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buyButton = buyButton;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.originPriceText = originPriceText;
    this.payButton = payButton;
    this.priceText = priceText;
    this.productList = productList;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDoubleDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDoubleDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so root is the new view; parent, if given, only supplies layout params.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_double_discount, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so a parent is required when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDoubleDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that after a break it holds the failing id; for
      // instance, a tree missing only payButton passes the first five checks and reports
      // payButton.
      id = com.zaldanor.R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.originPriceText;
      TextView originPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originPriceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new PayDoubleDiscountBinding((ConstraintLayout) rootView, backButton, buyButton, contentLayout, loadingView, originPriceText, payButton, priceText, productList, recyclerView, titleText);
    }
    // The resource name (package:type/entry) makes the message readable instead of showing a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
