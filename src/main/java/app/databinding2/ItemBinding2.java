/*
 * Inflates a follow-list item layout with a ConstraintLayout root and binds nine of its views,
 * including an avatar view, a spread-effect head view, a nickname, a pledge text, a follow button
 * and four icon images. Both inflate overloads end in bind. bind walks a fixed sequence of id
 * lookups, aborts at the first missing id and throws an exception with that resource name. Only
 * when all nine lookups succeed does it cast the root and build the binding. The result is
 * immutable, and a returned binding never contains a null view.
 */
package app.databinding2;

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
import com.core.uikit.view.UikitHeadSpreadView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the member_follow_list_item layout.
 */
public final class ItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final UikitHeadSpreadView headSpread;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView pledge;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   * The three TextView and four ImageView parameters share types, so their order matters: a swap
   * in the call below would compile and bind the wrong view.
   */
  private ItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatar,
      @NonNull TextView followButton,
      @NonNull ImageView followIcon,
      @NonNull UikitHeadSpreadView headSpread,
      @NonNull ImageView levelIcon,
      @NonNull TextView nickname,
      @NonNull TextView pledge,
      @NonNull ImageView rankIcon,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followButton = followButton;
    this.followIcon = followIcon;
    this.headSpread = headSpread;
    this.levelIcon = levelIcon;
    this.nickname = nickname;
    this.pledge = pledge;
    this.rankIcon = rankIcon;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached by the addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(com.zaldanor.R.layout.member_follow_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding2 bind(@NonNull View rootView) {
    // Rewritten before each lookup; after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the exception path; the block ends only by
    // returning a binding or by a break.
    missingId: {
      // Lookups run in this order, and that order decides which id is reported when several views
      // are missing.
      id = com.zaldanor.R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.followIcon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.headSpread;
      // For example, if the avatar, followButton and followIcon lookups succeed but headSpread is
      // absent, id is left as the headSpread id, the break skips the remaining five lookups and
      // the exception names headSpread.
      UikitHeadSpreadView headSpread = ViewBindings.findChildViewById(rootView, id);
      if (headSpread == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.pledge;
      TextView pledge = ViewBindings.findChildViewById(rootView, id);
      if (pledge == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Requires the item's top view to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemBinding2((ConstraintLayout) rootView, avatar, followButton, followIcon, headSpread, levelIcon, nickname, pledge, rankIcon, statusIcon);
    }
    // Runs only after a break. The fixed message text plus the resource name from getResourceName
    // becomes the NullPointerException message, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
