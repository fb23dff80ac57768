/*
 * Inflates or wraps the uikit_avatar_view layout and resolves its five child views into final
 * fields once, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each ID in a fixed order. It either builds the binding or throws naming the first
 * absent ID. The root must be a ConstraintLayout because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the uikit_avatar_view layout.
 */
public final class AvatarViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, under the root's concrete class rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final View avatarMask;

  @NonNull
  public final UiKitSVGAImageView effect;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView guardImage;

  private AvatarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar,
      @NonNull View avatarMask,
      @NonNull UiKitSVGAImageView effect,
      @NonNull ImageView frame,
      @NonNull ImageView guardImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarMask = avatarMask;
    this.effect = effect;
    this.frame = frame;
    this.guardImage = guardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply the root's layout params while leaving
    // attachment to the explicit addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(com.zaldanor.R.layout.uikit_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it still holds the ID that was not
    // found; the error message below depends on that order.
    missingId: {
      id = com.zaldanor.R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarMask;
      View avatarMask = ViewBindings.findChildViewById(rootView, id);
      if (avatarMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.effect;
      UiKitSVGAImageView effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.guardImage;
      ImageView guardImage = ViewBindings.findChildViewById(rootView, id);
      if (guardImage == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new AvatarViewBinding((ConstraintLayout) rootView, avatar, avatarMask, effect, frame, guardImage);
    }
    // Reached only through a break. For example, if avatar, avatarMask and effect exist but frame
    // does not, id holds R.id.frame and the message names frame, never guardImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
