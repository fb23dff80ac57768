/*
 * Binds the eight required child views of a list item layout whose root is a LinearLayout. inflate
 * creates the item's view tree, attaches it to the parent only on request, and hands the root to
 * bind. bind searches for the avatar, nickname, wealth level, nation, age, rank, first-rank icon
 * and gift count views in that order, stopping at the first one absent. A successful bind returns
 * a binding whose public fields are all non-null; a failed one throws NullPointerException
 * carrying the resource name of the missing ID.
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
 * Views of the party_room_request_coin_item layout (a member of the request-coins list).
 */
public final class EvbeRoRequestCoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivRankFirst;

  @NonNull
  public final TextView tvGiftCount;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first.
   */
  private EvbeRoRequestCoinItemBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView tvNickname, @NonNull ImageView ivWealthLevel, @NonNull TextView tvNation, @NonNull TextView tvAge, @NonNull TextView tvRank, @NonNull ImageView ivRankFirst, @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvNickname = tvNickname;
    this.ivWealthLevel = ivWealthLevel;
    this.tvNation = tvNation;
    this.tvAge = tvAge;
    this.tvRank = tvRank;
    this.ivRankFirst = ivRankFirst;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvbeRoRequestCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout parameters; attachment
    // is left to the step below.
    View root = inflater.inflate(com.zaldanor.R.layout.party_room_request_coin_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvbeRoRequestCoinItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so leaving the block at any break keeps the ID whose
    // view was not found.
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvNation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivRankFirst;
      // A lookup here fails if ivRankFirst is missing even though every view before it was found;
      // the views found so far are simply discarded.
      ImageView ivRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFirst == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }
      // Only reached with all eight views present; the cast throws ClassCastException if the root
      // handed to bind is not a LinearLayout.
      return new EvbeRoRequestCoinItemBinding((LinearLayout) rootView, avatarView, tvNickname, ivWealthLevel, tvNation, tvAge, tvRank, ivRankFirst, tvGiftCount);
    }
    // Converts the failing numeric ID to its resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
