/*
 * Inflates the rank item layout and exposes ten of its child views beside the root LinearLayout:
 * an avatar view, text views and image views. The inflate overloads build the tree, optionally add
 * it to a parent, and always end in bind. bind looks up each child in the order the fields are
 * declared and builds the holder only if all ten exist. Otherwise it throws an exception carrying
 * the resource name of the first missing ID.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the party_room_request_rank_item layout.
 */
public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final ImageView wealthLevelIcon;

  @NonNull
  public final TextView nationText;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView giftConsumeText;

  @NonNull
  public final ImageView inviteButton;

  private RankItemBinding(@NonNull LinearLayout rootView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull TextView nicknameText,
      @NonNull ImageView roleIcon,
      @NonNull ImageView wealthLevelIcon,
      @NonNull TextView nationText,
      @NonNull ImageView rankIcon,
      @NonNull ImageView vipIcon,
      @NonNull TextView rankText,
      @NonNull TextView giftConsumeText,
      @NonNull ImageView inviteButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nicknameText = nicknameText;
    this.roleIcon = roleIcon;
    this.wealthLevelIcon = wealthLevelIcon;
    this.nationText = nationText;
    this.rankIcon = rankIcon;
    this.vipIcon = vipIcon;
    this.rankText = rankText;
    this.giftConsumeText = giftConsumeText;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater only reads layout params from parent; addView below
    // attaches on request and throws NullPointerException if parent is null then.
    View root = inflater.inflate(com.zaldanor.R.layout.party_room_request_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the fields, avatarView first and inviteButton last. If rankText and
    // inviteButton are both missing, the block exits at rankText with id still set to it, so only
    // that ID is reported.
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.roleIcon;
      ImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.wealthLevelIcon;
      ImageView wealthLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nationText;
      TextView nationText = ViewBindings.findChildViewById(rootView, id);
      if (nationText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftConsumeText;
      TextView giftConsumeText = ViewBindings.findChildViewById(rootView, id);
      if (giftConsumeText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.inviteButton;
      ImageView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID exception.
      return new RankItemBinding((LinearLayout) rootView, avatarView, nicknameText, roleIcon, wealthLevelIcon, nationText, rankIcon, vipIcon, rankText, giftConsumeText, inviteButton);
    }
    // getResourceName turns the numeric ID into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
