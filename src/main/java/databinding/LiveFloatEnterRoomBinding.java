/*
 * Binds the party_live_float_enter_room layout, a FrameLayout root holding two SVGA image views, a
 * ViewStub, two LinearLayouts, an avatar view, an image and text pair and a wealth-level image.
 * inflate builds the tree detached, attaches it to the parent only on request, then calls bind.
 * bind checks nine required ids in a fixed order and builds the binding only when every one
 * resolves. Because the ViewStub is one of the required views, bind can succeed only while that
 * stub is still in the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the party_live_float_enter_room layout.
 */
public final class LiveFloatEnterRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svgaCarEffect;

  /**
   * A ViewStub is an empty placeholder; calling inflate on it replaces it with its layout and
   * removes the stub from its parent, so this reference then points to a detached view.
   */
  @NonNull
  public final ViewStub stubCarVideo;

  @NonNull
  public final LinearLayout enterContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final UiKitSVGAImageView svgaEnterBar;

  @NonNull
  public final ImageView ivEnterBar;

  @NonNull
  public final TextView tvEnterTip;

  @NonNull
  public final ImageView ivWealthLevel;

  /**
   * Private; bind is the only caller, after every one of the nine views has been checked for null.
   */
  private LiveFloatEnterRoomBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitSVGAImageView svgaCarEffect,
      @NonNull ViewStub stubCarVideo,
      @NonNull LinearLayout enterContainer,
      @NonNull LinearLayout layoutContent,
      @NonNull UiKitAvatarView avatarView,
      @NonNull UiKitSVGAImageView svgaEnterBar,
      @NonNull ImageView ivEnterBar,
      @NonNull TextView tvEnterTip,
      @NonNull ImageView ivWealthLevel) {
    this.rootView = rootView;
    this.svgaCarEffect = svgaCarEffect;
    this.stubCarVideo = stubCarVideo;
    this.enterContainer = enterContainer;
    this.layoutContent = layoutContent;
    this.avatarView = avatarView;
    this.svgaEnterBar = svgaEnterBar;
    this.ivEnterBar = ivEnterBar;
    this.tvEnterTip = tvEnterTip;
    this.ivWealthLevel = ivWealthLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloatEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatEnterRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false; attachment happens
    // below through addView, which needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_float_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatEnterRoomBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = com.zaldanor.R.id.svgaCarEffect;
      UiKitSVGAImageView svgaCarEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaCarEffect == null) {
        break missingId;
      }

      // Lookup by the stub's own id; once the stub has been inflated it has left the tree, so
      // binding that tree again ends in the missing-view exception for this id.
      id = com.zaldanor.R.id.stubCarVideo;
      ViewStub stubCarVideo = ViewBindings.findChildViewById(rootView, id);
      if (stubCarVideo == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.enterContainer;
      LinearLayout enterContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaEnterBar;
      UiKitSVGAImageView svgaEnterBar = ViewBindings.findChildViewById(rootView, id);
      if (svgaEnterBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivEnterBar;
      ImageView ivEnterBar = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvEnterTip;
      TextView tvEnterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails unless the root is a
      // FrameLayout.
      return new LiveFloatEnterRoomBinding((FrameLayout) rootView, svgaCarEffect, stubCarVideo, enterContainer, layoutContent, avatarView, svgaEnterBar, ivEnterBar, tvEnterTip, ivWealthLevel);
    }
    // Runs only after a break, when id is the first id not found, and turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
