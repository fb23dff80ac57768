/*
 * Looks up sixteen child views of an inflated layout by id and holds them, with the
 * ConstraintLayout root, as final fields of an immutable view binding. Construction goes through
 * inflate, which inflates the layout and optionally attaches it, and then bind, which checks each
 * view in a fixed order and throws if any is absent. The private constructor only stores what bind
 * found.
 */
package app.databinding3;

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
import com.core.uikit.view.room.UiKitAvatarView;
import com.core.uikit.view.stateview.StateLinearLayout;
import com.youth.banner.Banner;
import com.zaldanor.evbero.party.view.PartyAnchorBoxLayout;
import com.zaldanor.evbero.view.LiveRoomBarrageView;
import com.zaldanor.evbero.view.LiveRoomTopAudienceView;

/**
 * Views of the party_cp_apply_playmate layout.
 */
public final class PartyCpApplyPlaymateBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is kept private while the child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final StateLinearLayout rankLayout;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final LinearLayout wishLayout;

  @NonNull
  public final ImageView ivWishGift;

  @NonNull
  public final TextView tvWishReceived;

  @NonNull
  public final TextView tvWishTotal;

  /**
   * A plain View, looked up under wishUnfinished, so a view of any type with that id satisfies
   * bind.
   */
  @NonNull
  public final View wishUnfinished;

  @NonNull
  public final View wishFinished;

  @NonNull
  public final LiveRoomTopAudienceView topAudienceView;

  @NonNull
  public final Banner weekBanner;

  @NonNull
  public final PartyAnchorBoxLayout anchorBoxLayout;

  @NonNull
  public final LiveRoomBarrageView barrageView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PartyCpApplyPlaymateBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull TextView tvRoomName,
      @NonNull ImageView ivAnnouncement,
      @NonNull StateLinearLayout rankLayout,
      @NonNull ImageView ivRankIcon,
      @NonNull TextView tvRank,
      @NonNull LinearLayout wishLayout,
      @NonNull ImageView ivWishGift,
      @NonNull TextView tvWishReceived,
      @NonNull TextView tvWishTotal,
      @NonNull View wishUnfinished,
      @NonNull View wishFinished,
      @NonNull LiveRoomTopAudienceView topAudienceView,
      @NonNull Banner weekBanner,
      @NonNull PartyAnchorBoxLayout anchorBoxLayout,
      @NonNull LiveRoomBarrageView barrageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvRoomName = tvRoomName;
    this.ivAnnouncement = ivAnnouncement;
    this.rankLayout = rankLayout;
    this.ivRankIcon = ivRankIcon;
    this.tvRank = tvRank;
    this.wishLayout = wishLayout;
    this.ivWishGift = ivWishGift;
    this.tvWishReceived = tvWishReceived;
    this.tvWishTotal = tvWishTotal;
    this.wishUnfinished = wishUnfinished;
    this.wishFinished = wishFinished;
    this.topAudienceView = topAudienceView;
    this.weekBanner = weekBanner;
    this.anchorBoxLayout = anchorBoxLayout;
    this.barrageView = barrageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCpApplyPlaymateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a view tree; with a null
    // parent, the root gets no layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyCpApplyPlaymateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is the
    // layout root rather than the parent; it is added to the parent explicitly below.
    View root = inflater.inflate(com.zaldanor.R.layout.party_cp_apply_playmate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PartyCpApplyPlaymateBinding bind(@NonNull View rootView) {
    // Holds the id of the view being checked, so after a break it names the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching its end without a break means
    // every view was found and the constructor result is returned.
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id; the result is cast to the declared type.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAnnouncement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rankLayout;
      StateLinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if tvRank is absent, id still holds R.id.tvRank
      // at the break, and the views after it are never searched.
      id = com.zaldanor.R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.wishLayout;
      LinearLayout wishLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivWishGift;
      ImageView ivWishGift = ViewBindings.findChildViewById(rootView, id);
      if (ivWishGift == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvWishReceived;
      TextView tvWishReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvWishReceived == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvWishTotal;
      TextView tvWishTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWishTotal == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.wishUnfinished;
      View wishUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (wishUnfinished == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.wishFinished;
      View wishFinished = ViewBindings.findChildViewById(rootView, id);
      if (wishFinished == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.topAudienceView;
      LiveRoomTopAudienceView topAudienceView = ViewBindings.findChildViewById(rootView, id);
      if (topAudienceView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.weekBanner;
      Banner weekBanner = ViewBindings.findChildViewById(rootView, id);
      if (weekBanner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.anchorBoxLayout;
      PartyAnchorBoxLayout anchorBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorBoxLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.barrageView;
      LiveRoomBarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new PartyCpApplyPlaymateBinding((ConstraintLayout) rootView, avatarView, tvRoomName, ivAnnouncement, rankLayout, ivRankIcon, tvRank, wishLayout, ivWishGift, tvWishReceived, tvWishTotal, wishUnfinished, wishFinished, topAudienceView, weekBanner, anchorBoxLayout, barrageView);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so no field is ever
    // left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
