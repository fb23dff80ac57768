/*
 * Binds the fourteen required child views of coin_member_item. Among them are an avatar, two SVGA
 * animation views, car and gift images, two FrameLayouts, and name, description and extra texts.
 * bind resolves them under the root in declaration order, and any absent id stops the whole bind
 * with a NullPointerException that names it. A layout edit that drops one of these ids from
 * coin_member_item therefore makes every bind of that layout throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the coin_member_item layout.
 */
public final class CoinMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as setAlpha or setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View alphaView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final FrameLayout carFrame;

  @NonNull
  public final ImageView carImage;

  /**
   * carSvga and svgaView share the type UiKitSVGAImageView but are separate views found by
   * different ids, so mixing them up still compiles.
   */
  @NonNull
  public final UiKitSVGAImageView carSvga;

  /**
   * card is a nested ConstraintLayout and a different view from rootView, which only getRoot
   * exposes.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView descText;

  @NonNull
  public final FrameLayout dynamicFrame;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  /**
   * Private constructor, so bind is the only place that creates instances, and it does so only
   * after every lookup has returned non-null.
   */
  private CoinMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alphaView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull FrameLayout carFrame,
      @NonNull ImageView carImage,
      @NonNull UiKitSVGAImageView carSvga,
      @NonNull ConstraintLayout card,
      @NonNull TextView descText,
      @NonNull FrameLayout dynamicFrame,
      @NonNull TextView extraText,
      @NonNull ImageView giftIcon,
      @NonNull ImageView giftImage,
      @NonNull TextView nameText,
      @NonNull View overlayView,
      @NonNull UiKitSVGAImageView svgaView) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.avatarView = avatarView;
    this.carFrame = carFrame;
    this.carImage = carImage;
    this.carSvga = carSvga;
    this.card = card;
    this.descText = descText;
    this.dynamicFrame = dynamicFrame;
    this.extraText = extraText;
    this.giftIcon = giftIcon;
    this.giftImage = giftImage;
    this.nameText = nameText;
    this.overlayView = overlayView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching. This makes inflate
    // return this layout's own root instead of the parent, and addView below then attaches it.
    View root = inflater.inflate(com.zaldanor.R.layout.coin_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinMemberBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the code after the block can still read which id
    // failed.
    int id;
    missingId: {
      id = com.zaldanor.R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarView;
      // findChildViewById is generic, so the type comes from the local variable; a view of another
      // class under this id would throw ClassCastException at this assignment.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.carFrame;
      FrameLayout carFrame = ViewBindings.findChildViewById(rootView, id);
      if (carFrame == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.carSvga;
      UiKitSVGAImageView carSvga = ViewBindings.findChildViewById(rootView, id);
      if (carSvga == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.dynamicFrame;
      FrameLayout dynamicFrame = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFrame == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // Arguments follow constructor order. Swapping neighbours of the same type, such as giftIcon
      // and giftImage, would still compile but would bind each field to the wrong view.
      return new CoinMemberBinding((ConstraintLayout) rootView, alphaView, avatarView, carFrame, carImage, carSvga, card, descText, dynamicFrame, extraText, giftIcon, giftImage, nameText, overlayView, svgaView);
    }
    // Reached only after a break from the labelled block, since the success path returns inside
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
