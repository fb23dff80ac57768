/*
 * View binding for a user page whose ConstraintLayout root holds 27 required child views. These
 * include an avatar, a banner, eight ItemInfoView rows, counters, VIP and game sections, and a
 * game RecyclerView. The inflate overloads create the tree from the member_user_page layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and passes all 27 with
 * the root to the private constructor. The first lookup that returns null ends the search and
 * turns into a NullPointerException naming that id.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.room.UiKitAvatarView;
import com.member.common.view.ItemInfoView;
import com.youth.banner.Banner;

/**
 * Views of the member_user_page layout.
 */
public final class UserPageBinding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnLogin;

  /**
   * One of three nested ConstraintLayouts (coinLayout, gameLayout, vipLayout), all found by id
   * under the root. Like every public field, it is non-null once bind returns.
   */
  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final ConstraintLayout gameLayout;

  /**
   * First of eight ItemInfoView fields, itemBackpack through itemWealthLevel. bind requires each
   * of them.
   */
  @NonNull
  public final ItemInfoView itemBackpack;

  @NonNull
  public final ItemInfoView itemCoinSeller;

  @NonNull
  public final ItemInfoView itemFeedback;

  @NonNull
  public final ItemInfoView itemInvite;

  @NonNull
  public final ItemInfoView itemMyTask;

  @NonNull
  public final ItemInfoView itemSetting;

  @NonNull
  public final ItemInfoView itemUnion;

  @NonNull
  public final ItemInfoView itemWealthLevel;

  /**
   * ivCopyId, ivGameExpand and ivVip are plain ImageViews looked up by id. None may be absent from
   * the layout.
   */
  @NonNull
  public final ImageView ivCopyId;

  @NonNull
  public final ImageView ivGameExpand;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llFollowing;

  /**
   * This RecyclerView is only located here; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Private, so instances come only from bind, after every child has been found non-null. The
   * argument order matches the lookup order in bind.
   */
  private UserPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull Banner banner,
      @NonNull TextView btnLogin,
      @NonNull ConstraintLayout coinLayout,
      @NonNull ConstraintLayout gameLayout,
      @NonNull ItemInfoView itemBackpack,
      @NonNull ItemInfoView itemCoinSeller,
      @NonNull ItemInfoView itemFeedback,
      @NonNull ItemInfoView itemInvite,
      @NonNull ItemInfoView itemMyTask,
      @NonNull ItemInfoView itemSetting,
      @NonNull ItemInfoView itemUnion,
      @NonNull ItemInfoView itemWealthLevel,
      @NonNull ImageView ivCopyId,
      @NonNull ImageView ivGameExpand,
      @NonNull ImageView ivVip,
      @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llFollowing,
      @NonNull RecyclerView rvGames,
      @NonNull TextView tvAge,
      @NonNull TextView tvCoinCount,
      @NonNull TextView tvFollowerCount,
      @NonNull TextView tvFollowingCount,
      @NonNull TextView tvMemberId,
      @NonNull TextView tvNickname,
      @NonNull TextView tvVipDesc,
      @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.banner = banner;
    this.btnLogin = btnLogin;
    this.coinLayout = coinLayout;
    this.gameLayout = gameLayout;
    this.itemBackpack = itemBackpack;
    this.itemCoinSeller = itemCoinSeller;
    this.itemFeedback = itemFeedback;
    this.itemInvite = itemInvite;
    this.itemMyTask = itemMyTask;
    this.itemSetting = itemSetting;
    this.itemUnion = itemUnion;
    this.itemWealthLevel = itemWealthLevel;
    this.ivCopyId = ivCopyId;
    this.ivGameExpand = ivGameExpand;
    this.ivVip = ivVip;
    this.llFollowers = llFollowers;
    this.llFollowing = llFollowing;
    this.rvGames = rvGames;
    this.tvAge = tvAge;
    this.tvCoinCount = tvCoinCount;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvMemberId = tvMemberId;
    this.tvNickname = tvNickname;
    this.tvVipDesc = tvVipDesc;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static UserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to supply layout params; the attach flag is applied by hand below,
    // so the inflater always returns the layout's own root.
    View root = inflater.inflate(com.zaldanor.R.layout.member_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a step breaks out, id still holds the id
    // that was not found. The label exits the block and skips the constructor call.
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      // findChildViewById searches the root's descendants. A view with this id but another class
      // fails here with ClassCastException rather than the missing-view error below.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.coinLayout;
      ConstraintLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameLayout;
      ConstraintLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      // The ItemInfoView rows are checked in alphabetical order. If both itemInvite and itemUnion
      // are absent, the error names itemInvite, and itemUnion is never looked up.
      id = com.zaldanor.R.id.itemBackpack;
      ItemInfoView itemBackpack = ViewBindings.findChildViewById(rootView, id);
      if (itemBackpack == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemCoinSeller;
      ItemInfoView itemCoinSeller = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinSeller == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemFeedback;
      ItemInfoView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemInvite;
      ItemInfoView itemInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemInvite == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemMyTask;
      ItemInfoView itemMyTask = ViewBindings.findChildViewById(rootView, id);
      if (itemMyTask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemSetting;
      ItemInfoView itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemUnion;
      ItemInfoView itemUnion = ViewBindings.findChildViewById(rootView, id);
      if (itemUnion == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemWealthLevel;
      ItemInfoView itemWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemWealthLevel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivCopyId;
      ImageView ivCopyId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyId == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGameExpand;
      ImageView ivGameExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivGameExpand == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The follower and following containers are checked before their count TextViews, which come
      // later in the order.
      id = com.zaldanor.R.id.llFollowers;
      LinearLayout llFollowers = ViewBindings.findChildViewById(rootView, id);
      if (llFollowers == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.llFollowing;
      LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      // rvGames is checked after the image views. A layout missing both ivVip and rvGames reports
      // ivVip.
      id = com.zaldanor.R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvFollowerCount;
      TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvFollowingCount;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvMemberId;
      TextView tvMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberId == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvVipDesc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      // Last lookup. Only if all 27 children are non-null does control reach the constructor call
      // below.
      id = com.zaldanor.R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new UserPageBinding((ConstraintLayout) rootView, avatarView, banner, btnLogin, coinLayout, gameLayout, itemBackpack, itemCoinSeller, itemFeedback, itemInvite, itemMyTask, itemSetting, itemUnion, itemWealthLevel, ivCopyId, ivGameExpand, ivVip, llFollowers, llFollowing, rvGames, tvAge, tvCoinCount, tvFollowerCount, tvFollowingCount, tvMemberId, tvNickname, tvVipDesc, vipLayout);
    }
    // Reached only through a break. getResourceName converts the remembered id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that inflate this layout see the failure at
    // bind time and not later on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
