/*
 * Binds one item view of the conversation_top_online_item layout: inflate creates the FrameLayout
 * root, and bind finds seven required child views, from headSpreadView and avatarView down to
 * tvUnreadCount. Callers keep the binding to update those views directly instead of searching for
 * them again, and getRoot returns the FrameLayout to place in a container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.core.uikit.view.UikitHeadSpreadView;
import com.core.uikit.view.room.UiKitAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the conversation_top_online_item layout: one member of the online strip above the conversation list.
 */
public final class ConversationTopOnlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UikitHeadSpreadView headSpreadView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final ImageView ivIntimacyLevel;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Only bind calls this, after confirming that no view is null. The root is stored apart from the
   * children and is what getRoot returns.
   */
  private ConversationTopOnlineBinding(@NonNull FrameLayout rootView,
      @NonNull UikitHeadSpreadView headSpreadView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull ImageView ivOnline,
      @NonNull TextView tvNickname,
      @NonNull TextView freeTag,
      @NonNull ImageView ivIntimacyLevel,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.headSpreadView = headSpreadView;
    this.avatarView = avatarView;
    this.ivOnline = ivOnline;
    this.tvNickname = tvNickname;
    this.freeTag = freeTag;
    this.ivIntimacyLevel = ivIntimacyLevel;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationTopOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationTopOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but with attach false lets the parent's LayoutParams apply to the
    // FrameLayout. The inflater still returns this layout's root rather than parent.
    View root = inflater.inflate(com.zaldanor.R.layout.conversation_top_online_item, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationTopOnlineBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single failure exit: each lookup first records its id, and a
    // null result breaks out with id still naming the missing view. Lookups go headSpreadView,
    // avatarView, ivOnline, tvNickname, freeTag, ivIntimacyLevel, tvUnreadCount, so if freeTag and
    // tvUnreadCount are both absent, the error names freeTag.
    int id;
    missingId: {
      id = com.zaldanor.R.id.headSpreadView;
      UikitHeadSpreadView headSpreadView = ViewBindings.findChildViewById(rootView, id);
      if (headSpreadView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivOnline;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.freeTag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIntimacyLevel;
      ImageView ivIntimacyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyLevel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // All seven views were found. Casting the root throws ClassCastException when it is not a
      // FrameLayout.
      return new ConversationTopOnlineBinding((FrameLayout) rootView, headSpreadView, avatarView, ivOnline, tvNickname, freeTag, ivIntimacyLevel, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:type/entry form rather than the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
