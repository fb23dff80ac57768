/*
 * Binds the conversation_list_item layout, a FrameLayout root around a ConstraintLayout that holds
 * the avatar, nickname, rank, level, preview, date and unread-count views. inflate builds the tree
 * detached, adds it to the parent only when attachToParent is true, then hands the root to bind.
 * bind finds eleven required views by id in declaration order and builds the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the conversation_list_item layout: one row of a conversation list.
 */
public final class ListHelper implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root's ConstraintLayout, which is also found through bind's id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivWeekRank;

  @NonNull
  public final TextView tvWeekRank;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final ImageView ivIntimacyLevel;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Private; bind is the only caller, so every field here is a checked, non-null view from the
   * same inflated tree.
   */
  private ListHelper(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContainer,
      @NonNull UiKitAvatarView avatarView,
      @NonNull ImageView ivOnline,
      @NonNull TextView tvNickname,
      @NonNull ImageView ivWeekRank,
      @NonNull TextView tvWeekRank,
      @NonNull ImageView ivWealthLevel,
      @NonNull ImageView ivIntimacyLevel,
      @NonNull TextView tvPreview,
      @NonNull TextView tvDate,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.avatarView = avatarView;
    this.ivOnline = ivOnline;
    this.tvNickname = tvNickname;
    this.ivWeekRank = ivWeekRank;
    this.tvWeekRank = tvWeekRank;
    this.ivWealthLevel = ivWealthLevel;
    this.ivIntimacyLevel = ivIntimacyLevel;
    this.tvPreview = tvPreview;
    this.tvDate = tvDate;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHelper inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no parent layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that a non-null parent can supply layout params while attaching
    // stays under the caller's control through attachToParent.
    View root = inflater.inflate(com.zaldanor.R.layout.conversation_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHelper bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after any break, the throw below still knows
    // which id failed.
    int id;
    missingId: {
      // The lookup order matches the field order; when several views are missing, only the first
      // in this order is reported.
      id = com.zaldanor.R.id.layoutContainer;
      // findChildViewById looks through the root's descendants at any depth but never matches the
      // root itself.
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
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

      id = com.zaldanor.R.id.ivWeekRank;
      ImageView ivWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekRank == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvWeekRank;
      TextView tvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRank == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIntimacyLevel;
      ImageView ivIntimacyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyLevel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException when the
      // root is not a FrameLayout.
      return new ListHelper((FrameLayout) rootView, layoutContainer, avatarView, ivOnline, tvNickname, ivWeekRank, tvWeekRank, ivWealthLevel, ivIntimacyLevel, tvPreview, tvDate, tvUnreadCount);
    }
    // Runs only after a break; getResourceName gives the package-qualified name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
