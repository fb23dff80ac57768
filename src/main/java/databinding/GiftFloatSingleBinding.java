/*
 * Gives typed access to the ten children of a single floating gift view: avatar, gift image, a
 * flash animation view, counts, message and nickname texts, a countdown background and two
 * containers. bind checks all ten in a fixed order and builds the holder only when every lookup
 * succeeds. Any missing child aborts with an exception naming the first gap, and the resulting
 * fields never change.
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
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the gift_float_single layout.
 */
public final class GiftFloatSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like extraContainer, so layout-specific members need a cast.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final ImageView countdownBg;

  @NonNull
  public final View extraContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final UiKitSVGAImageView svgaFlash;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  /**
   * Parameter order matches the lookup order in bind and the final constructor call there.
   */
  private GiftFloatSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentLayout,
      @NonNull ImageView countdownBg,
      @NonNull View extraContainer,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGift,
      @NonNull UiKitSVGAImageView svgaFlash,
      @NonNull TextView tvCount,
      @NonNull TextView tvExtraCount,
      @NonNull TextView tvMessage,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countdownBg = countdownBg;
    this.extraContainer = extraContainer;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.svgaFlash = svgaFlash;
    this.tvCount = tvCount;
    this.tvExtraCount = tvExtraCount;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftFloatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view; root layout params from XML are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftFloatSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets it build layout params, while attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_float_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftFloatSingleBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception reports the exact missing child.
    int id;
    missingId: {
      // Lookups run in field order, from contentLayout through tvNickname; each null breaks out at
      // once, leaving later children unchecked.
      id = com.zaldanor.R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countdownBg;
      ImageView countdownBg = ViewBindings.findChildViewById(rootView, id);
      if (countdownBg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.extraContainer;
      View extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaFlash;
      UiKitSVGAImageView svgaFlash = ViewBindings.findChildViewById(rootView, id);
      if (svgaFlash == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // All ten found; the root still must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new GiftFloatSingleBinding((ConstraintLayout) rootView, contentLayout, countdownBg, extraContainer, ivAvatar, ivGift, svgaFlash, tvCount, tvExtraCount, tvMessage, tvNickname);
    }
    // For example, if only tvNickname is absent, the first nine lookups pass and id equals
    // R.id.tvNickname when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
