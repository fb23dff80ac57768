/*
 * Inflates or wraps the pay_buy_coin_new layout and resolves eleven children into final fields: an
 * ImageView, a Banner, four TextViews, a ConstraintLayout Group, a loading view, a RecyclerView, a
 * LinearLayout and a PaySpecialBagView. Both inflate overloads route to bind, which looks the IDs
 * up one after another. It returns a binding only if all eleven exist under a ConstraintLayout
 * root. The first missing ID ends the lookups and is reported by resource name in a
 * NullPointerException, so later IDs are never checked.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.youth.banner.Banner;
import com.zaldanor.business.pay.api.view.PaySpecialBagView;

/**
 * Views of the pay_buy_coin_new layout.
 */
public final class BuyCoinNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final TextView coinCountView;

  /**
   * A Group is a ConstraintLayout helper whose visibility changes apply to the views it
   * references; it is still a View, so bind finds it by ID like the rest.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView customerServiceView;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Only the RecyclerView itself is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final TextView purchaseHistoryView;

  /**
   * Typed as LinearLayout, while retryView is a separate TextView; bind needs both IDs to exist.
   */
  @NonNull
  public final LinearLayout reloadView;

  @NonNull
  public final TextView retryView;

  @NonNull
  public final PaySpecialBagView specialBagView;

  /**
   * Eleven view parameters plus the root, in the same order in which bind resolves them.
   */
  private BuyCoinNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView,
      @NonNull Banner bannerView,
      @NonNull TextView coinCountView,
      @NonNull Group contentGroup,
      @NonNull TextView customerServiceView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView productListView,
      @NonNull TextView purchaseHistoryView,
      @NonNull LinearLayout reloadView,
      @NonNull TextView retryView,
      @NonNull PaySpecialBagView specialBagView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bannerView = bannerView;
    this.coinCountView = coinCountView;
    this.contentGroup = contentGroup;
    this.customerServiceView = customerServiceView;
    this.loadingView = loadingView;
    this.productListView = productListView;
    this.purchaseHistoryView = purchaseHistoryView;
    this.reloadView = reloadView;
    this.retryView = retryView;
    this.specialBagView = specialBagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCoinNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCoinNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_buy_coin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCoinNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, so the throw is
    // not repeated eleven times.
    missingId: {
      id = com.zaldanor.R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment to Banner casts the found view; a view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // error.
      id = com.zaldanor.R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.coinCountView;
      TextView coinCountView = ViewBindings.findChildViewById(rootView, id);
      if (coinCountView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.customerServiceView;
      TextView customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.productListView;
      RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.purchaseHistoryView;
      TextView purchaseHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.reloadView;
      LinearLayout reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.retryView;
      TextView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // Example: if the first ten lookups succeed and specialBagView is absent, id is
      // R.id.specialBagView at the break, and the exception message ends with that resource's
      // name.
      id = com.zaldanor.R.id.specialBagView;
      PaySpecialBagView specialBagView = ViewBindings.findChildViewById(rootView, id);
      if (specialBagView == null) {
        break missingId;
      }

      return new BuyCoinNewBinding((ConstraintLayout) rootView, backView, bannerView, coinCountView, contentGroup, customerServiceView, loadingView, productListView, purchaseHistoryView, reloadView, retryView, specialBagView);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID does not resolve in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
