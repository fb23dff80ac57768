/*
 * Wraps the floating couple banner layout: two avatar images, two message texts and two
 * LinearLayouts, one for content and one for background, under a FrameLayout root. Only the
 * three-argument inflate exists; it builds the tree and passes it to bind. bind finds the six
 * children in a fixed order and throws on the first missing id, so a returned binding has every
 * field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the party_live_floating_screen_cp layout (the couple banner that crosses a room).
 * Inflated with a parent and attached to it, so the root is a merge-less FrameLayout.
 */
public final class ScreenCpBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to FrameLayout, so a tree with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final ImageView ivSendAvatar;

  @NonNull
  public final ImageView ivAcceptAvatar;

  @NonNull
  public final TextView tvMessageFirst;

  @NonNull
  public final TextView tvMessageSecond;

  private ScreenCpBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutBackground, @NonNull ImageView ivSendAvatar,
      @NonNull ImageView ivAcceptAvatar, @NonNull TextView tvMessageFirst,
      @NonNull TextView tvMessageSecond) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutBackground = layoutBackground;
    this.ivSendAvatar = ivSendAvatar;
    this.ivAcceptAvatar = ivAcceptAvatar;
    this.tvMessageFirst = tvMessageFirst;
    this.tvMessageSecond = tvMessageSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets attachToRoot false and parent only supplies layout params; the view is added
   * to parent when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ScreenCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_floating_screen_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCpBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before checking the result, so a break leaves id on the view that was
    // not found. Example: if ivAcceptAvatar is missing, layoutContent, layoutBackground and
    // ivSendAvatar were found and dropped, and the exception names ivAcceptAvatar.
    missingId: {
      id = com.zaldanor.R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.layoutBackground;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivSendAvatar;
      ImageView ivSendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSendAvatar == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivAcceptAvatar;
      ImageView ivAcceptAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptAvatar == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvMessageFirst;
      TextView tvMessageFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFirst == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvMessageSecond;
      TextView tvMessageSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSecond == null) {
        break missingId;
      }
      return new ScreenCpBinding((FrameLayout) rootView, layoutContent, layoutBackground,
          ivSendAvatar, ivAcceptAvatar, tvMessageFirst, tvMessageSecond);
    }
    // Only reached through a break; getResourceName gives the package:type/name form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
