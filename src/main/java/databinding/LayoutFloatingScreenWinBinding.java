/*
 * Binds the party_live_floating_screen_win layout, a FrameLayout root with seven required child
 * views that include image views, an SVGA effect view, a LinearLayout and a message TextView.
 * inflate builds the tree detached, attaches it to the parent only on request, then calls bind.
 * bind resolves each child by id in a fixed order and constructs the binding once all seven are
 * found. Otherwise it throws, naming the first id that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the party_live_floating_screen_win layout.
 */
public final class LayoutFloatingScreenWinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final UiKitSVGAImageView effectSvga;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView giftIconImage;

  @NonNull
  public final LinearLayout giftCountLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so every instance comes from bind with all seven views already checked as non-null.
   */
  private LayoutFloatingScreenWinBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull UiKitSVGAImageView effectSvga,
      @NonNull ImageView bannerImage,
      @NonNull ImageView avatarImage,
      @NonNull ImageView giftIconImage,
      @NonNull LinearLayout giftCountLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.effectSvga = effectSvga;
    this.bannerImage = bannerImage;
    this.avatarImage = avatarImage;
    this.giftIconImage = giftIconImage;
    this.giftCountLayout = giftCountLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingScreenWinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root carries no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingScreenWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only supplies layout params
    // here, and the manual addView below does the attaching.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_floating_screen_win, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingScreenWinBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup breaks out, id is the id that could
    // not be found.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants at any depth, not only its direct
      // children, and skips the root itself.
      id = com.zaldanor.R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.effectSvga;
      UiKitSVGAImageView effectSvga = ViewBindings.findChildViewById(rootView, id);
      if (effectSvga == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIconImage;
      ImageView giftIconImage = ViewBindings.findChildViewById(rootView, id);
      if (giftIconImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftCountLayout;
      LinearLayout giftCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCountLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new LayoutFloatingScreenWinBinding((FrameLayout) rootView, contentLayout, effectSvga, bannerImage, avatarImage, giftIconImage, giftCountLayout, messageText);
    }
    // Runs only after a break, with id holding the first missing id, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
