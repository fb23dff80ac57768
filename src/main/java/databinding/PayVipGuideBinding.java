/*
 * Binds the pay_vip_guide layout, a ConstraintLayout root with eleven children that range from
 * TextViews to a RecyclerView and a UiKitLoadingView. The inflate overloads create the views and
 * pass the root to bind. bind resolves every id in turn and builds the binding only when all
 * eleven are found. A missing view stops the search at once and surfaces as a NullPointerException
 * that names the resource.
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
 * Views of the pay_vip_guide layout.
 */
public final class PayVipGuideBinding implements ViewBinding {
  /**
   * The same object that was handed to bind; getRoot returns it with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View emptyArea;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView priceText;

  /**
   * Also a plain View; callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View pulseView;

  @NonNull
  public final TextView returnButton;

  @NonNull
  public final RecyclerView rightsList;

  @NonNull
  public final TextView titleText;

  /**
   * Only called from bind with eleven found views, which is why each field can be final and
   * declared non-null.
   */
  private PayVipGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyButton,
      @NonNull TextView countText,
      @NonNull TextView descText,
      @NonNull View emptyArea,
      @NonNull ImageView headerImage,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView priceText,
      @NonNull View pulseView,
      @NonNull TextView returnButton,
      @NonNull RecyclerView rightsList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.countText = countText;
    this.descText = descText;
    this.emptyArea = emptyArea;
    this.headerImage = headerImage;
    this.loadingView = loadingView;
    this.priceText = priceText;
    this.pulseView = pulseView;
    this.returnButton = returnButton;
    this.rightsList = rightsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so XML layout_* attributes on the root get no
    // LayoutParams until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVipGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false here, because inflating with true would hand back parent rather than the
    // new root, and bind would then search the wrong tree.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_vip_guide, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVipGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search so that after a break it names the view that was absent;
    // with buyButton and countText found but descText missing, the message names descText.
    missingId: {
      id = com.zaldanor.R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emptyArea;
      View emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.pulseView;
      View pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.returnButton;
      TextView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rightsList;
      RecyclerView rightsList = ViewBindings.findChildViewById(rootView, id);
      if (rightsList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new PayVipGuideBinding((ConstraintLayout) rootView, buyButton, countText, descText, emptyArea, headerImage, loadingView, priceText, pulseView, returnButton, rightsList, titleText);
    }
    // getResourceName can itself throw Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
