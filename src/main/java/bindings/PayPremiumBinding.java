/*
 * Binds the premium purchase screen: back and buy controls, price, description and see-more text,
 * a RecyclerView of rights, a loading view and the content layout. Both inflate overloads produce
 * the screen root and hand it to bind. bind resolves all eight children in a fixed order and
 * builds the binding only if each one exists. A missing child ends the lookups at once with a
 * NullPointerException naming that id, and the root must be a ConstraintLayout.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the pay_premium layout.
 */
public final class PayPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuy;

  /**
   * A ConstraintLayout below the root ConstraintLayout; getRoot returns the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSeeMore;

  private PayPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull TextView btnBuy,
      @NonNull ConstraintLayout layoutContent,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView rvRights,
      @NonNull TextView textDesc,
      @NonNull TextView textPrice,
      @NonNull TextView textSeeMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.layoutContent = layoutContent;
    this.loadingView = loadingView;
    this.rvRights = rvRights;
    this.textDesc = textDesc;
    this.textPrice = textPrice;
    this.textSeeMore = textSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // casts; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id always holds the current one; e.g. with btnBack
    // through loadingView found but rvRights absent, the break skips the last three lookups and
    // the message reads 'Missing required view with ID: ' followed by the full resource name of
    // rvRights.
    missingId: {
      id = com.zaldanor.R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvRights;
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.textSeeMore;
      TextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PayPremiumBinding((ConstraintLayout) rootView, btnBack, btnBuy, layoutContent, loadingView, rvRights, textDesc, textPrice, textSeeMore);
    }
    // getResourceName turns the int id into its package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
