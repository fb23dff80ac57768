/*
 * Binds party_live_float_parent, a FrameLayout root holding eight FrameLayout children and one
 * UiKitSVGAImageView, and exposes them as final fields. bind locates the nine children by id in a
 * fixed order and throws on the first one absent. Both inflate overloads inflate the layout and
 * end in bind, so a binding either has every field set or is never created.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the party_live_float_parent layout.
 */
public final class LiveFloatParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All fields except svgaWish are typed FrameLayout; a view of another class under one of these
   * ids makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final UiKitSVGAImageView svgaWish;

  @NonNull
  public final FrameLayout enterRoomContainer;

  @NonNull
  public final FrameLayout giftTopContainer;

  @NonNull
  public final FrameLayout giftBottomContainer;

  /**
   * Top, middle and bottom barrage containers are three separate fields with three separate ids,
   * looked up in that order.
   */
  @NonNull
  public final FrameLayout barrageTopContainer;

  @NonNull
  public final FrameLayout barrageMiddleContainer;

  @NonNull
  public final FrameLayout barrageBottomContainer;

  @NonNull
  public final FrameLayout sendGiftContainer;

  /**
   * Private; only bind calls it, after every lookup has returned non-null, so no field is null.
   */
  private LiveFloatParentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer,
      @NonNull UiKitSVGAImageView svgaWish,
      @NonNull FrameLayout enterRoomContainer,
      @NonNull FrameLayout giftTopContainer,
      @NonNull FrameLayout giftBottomContainer,
      @NonNull FrameLayout barrageTopContainer,
      @NonNull FrameLayout barrageMiddleContainer,
      @NonNull FrameLayout barrageBottomContainer,
      @NonNull FrameLayout sendGiftContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.svgaWish = svgaWish;
    this.enterRoomContainer = enterRoomContainer;
    this.giftTopContainer = giftTopContainer;
    this.giftBottomContainer = giftBottomContainer;
    this.barrageTopContainer = barrageTopContainer;
    this.barrageMiddleContainer = barrageMiddleContainer;
    this.barrageBottomContainer = barrageBottomContainer;
    this.sendGiftContainer = sendGiftContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloatParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new root; passing
    // false keeps bind working on the inflated FrameLayout, and the manual addView below does the
    // attaching.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_float_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatParentBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = com.zaldanor.R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // svgaWish is second in the lookup order, so when it is missing the error names it even if
      // containers checked after it are also missing.
      id = com.zaldanor.R.id.svgaWish;
      UiKitSVGAImageView svgaWish = ViewBindings.findChildViewById(rootView, id);
      if (svgaWish == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.enterRoomContainer;
      FrameLayout enterRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftTopContainer;
      FrameLayout giftTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftTopContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftBottomContainer;
      FrameLayout giftBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftBottomContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.barrageTopContainer;
      FrameLayout barrageTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (barrageTopContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.barrageMiddleContainer;
      FrameLayout barrageMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (barrageMiddleContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.barrageBottomContainer;
      FrameLayout barrageBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (barrageBottomContainer == null) {
        break missingId;
      }

      // Checked last, so a missing sendGiftContainer is reported only when all eight earlier
      // lookups succeeded.
      id = com.zaldanor.R.id.sendGiftContainer;
      FrameLayout sendGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftContainer == null) {
        break missingId;
      }

      return new LiveFloatParentBinding((FrameLayout) rootView, bannerContainer, svgaWish, enterRoomContainer, giftTopContainer, giftBottomContainer, barrageTopContainer, barrageMiddleContainer, barrageBottomContainer, sendGiftContainer);
    }
    // The error is a NullPointerException carrying the id's resource name, not a resource lookup
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
