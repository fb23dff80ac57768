/*
 * Holds typed references to the eleven child views of one inflated dialog layout, so callers can
 * reach them without doing their own lookups. inflate creates the view tree from the layout
 * resource and passes its root to bind. bind can also be called directly on a tree that was
 * inflated elsewhere. bind finds each child in a fixed order and builds an instance through the
 * private constructor only when every lookup succeeds; otherwise it throws.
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
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the dialog_pay_vip_expired layout.
 */
public final class DialogPayVipExpiredBinding implements ViewBinding {
  /**
   * Stays private and is exposed through getRoot. bind casts the root it receives to
   * ConstraintLayout, so a root of any other type is rejected at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View animatedView;

  @NonNull
  public final View bottomArea;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView priceView;

  /**
   * This class sets no adapter, so rows appear here only after calling code attaches one.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topArea;

  /**
   * Only bind calls this, after checking each argument against null, so every field of a built
   * instance refers to a real view.
   */
  private DialogPayVipExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animatedView,
      @NonNull View bottomArea,
      @NonNull TextView countView,
      @NonNull TextView descView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView payButton,
      @NonNull TextView priceView,
      @NonNull RecyclerView productRecyclerView,
      @NonNull ImageView returnButton,
      @NonNull TextView titleView,
      @NonNull View topArea) {
    this.rootView = rootView;
    this.animatedView = animatedView;
    this.bottomArea = bottomArea;
    this.countView = countView;
    this.descView = descView;
    this.loadingView = loadingView;
    this.payButton = payButton;
    this.priceView = priceView;
    this.productRecyclerView = productRecyclerView;
    this.returnButton = returnButton;
    this.titleView = titleView;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayVipExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static DialogPayVipExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_pay_vip_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayVipExpiredBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A break skips the return and falls through to the exception. Each lookup searches only the
    // views below rootView, never rootView itself.
    missingId: {
      id = com.zaldanor.R.id.animatedView;
      View animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bottomArea;
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.returnButton;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.topArea;
      View topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      return new DialogPayVipExpiredBinding((ConstraintLayout) rootView, animatedView, bottomArea, countView, descView, loadingView, payButton, priceView, productRecyclerView, returnButton, titleView, topArea);
    }
    // For example, with only bottomArea absent, animatedView is found, the next lookup returns
    // null, and the message ends with a name of the form package:id/bottomArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
