/*
 * Looks up the eight child views of a consume-rank row under a LinearLayout root and returns them
 * in one holder with final fields. inflate always inflates detached, optionally adds the root to
 * the parent itself, and then defers to bind. bind checks each id in turn and throws on the first
 * one absent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.room.UiKitAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the popup_party_rank_item layout (one member of the room's consume rank).
 */
public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final ImageView wealthIcon;

  @NonNull
  public final TextView nation;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView consumeText;

  private RankItemBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatar, @NonNull TextView nickname, @NonNull ImageView roleIcon, @NonNull ImageView wealthIcon, @NonNull TextView nation, @NonNull ImageView rankIcon, @NonNull TextView indexText, @NonNull TextView consumeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.roleIcon = roleIcon;
    this.wealthIcon = wealthIcon;
    this.nation = nation;
    this.rankIcon = rankIcon;
    this.indexText = indexText;
    this.consumeText = consumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated row, not the parent, becomes the
    // binding's root; the parent still supplies layout params.
    View root = inflater.inflate(com.zaldanor.R.layout.popup_party_rank_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it names the view that was
    // missing.
    int id;
    missingId: {
      id = com.zaldanor.R.id.avatar;
      // findChildViewById searches the root's descendants, not the root itself.
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.roleIcon;
      ImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.wealthIcon;
      ImageView wealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthIcon == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.nation;
      TextView nation = ViewBindings.findChildViewById(rootView, id);
      if (nation == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.indexText;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.consumeText;
      TextView consumeText = ViewBindings.findChildViewById(rootView, id);
      if (consumeText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new RankItemBinding((LinearLayout) rootView, avatar, nickname, roleIcon, wealthIcon, nation, rankIcon, indexText, consumeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message; for example, if nickname is the first view absent,
    // the message names that id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
