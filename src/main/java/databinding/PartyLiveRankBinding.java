/*
 * Binds the fifteen required views of the party_live_rank layout under a FrameLayout root. They
 * are a hint text, two tab texts, a RecyclerView with its empty text and loading view, a bottomBar
 * LinearLayout, and a run of self-prefixed views. inflate produces the tree and calls bind. bind
 * walks the ids in a fixed order and either returns a fully filled object or throws, so no
 * half-filled result ever exists.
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
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the party_live_rank layout.
 */
public final class PartyLiveRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final TextView tabRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the emptyGroup fields in the other bindings here, which are ConstraintLayout Groups,
   * this one is typed TextView. Code written against the Group version will not compile against
   * it.
   */
  @NonNull
  public final TextView emptyGroup;

  /**
   * bottomBar and the self views below are separate references; bind does not check how they are
   * nested.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView selfRank;

  @NonNull
  public final UiKitAvatarView selfAvatar;

  @NonNull
  public final TextView selfNickname;

  @NonNull
  public final ImageView selfRoleIcon;

  @NonNull
  public final ImageView selfWealthIcon;

  @NonNull
  public final ImageView selfVipIcon;

  @NonNull
  public final TextView selfNation;

  @NonNull
  public final TextView selfGiftValue;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * The parameters take the views in the same order bind finds them. Adding a view means updating
   * the field, this list, the assignment and the call in bind together.
   */
  private PartyLiveRankBinding(@NonNull FrameLayout rootView,
      @NonNull TextView remindText,
      @NonNull TextView tabLeft,
      @NonNull TextView tabRight,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyGroup,
      @NonNull LinearLayout bottomBar,
      @NonNull TextView selfRank,
      @NonNull UiKitAvatarView selfAvatar,
      @NonNull TextView selfNickname,
      @NonNull ImageView selfRoleIcon,
      @NonNull ImageView selfWealthIcon,
      @NonNull ImageView selfVipIcon,
      @NonNull TextView selfNation,
      @NonNull TextView selfGiftValue,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.remindText = remindText;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.recyclerView = recyclerView;
    this.emptyGroup = emptyGroup;
    this.bottomBar = bottomBar;
    this.selfRank = selfRank;
    this.selfAvatar = selfAvatar;
    this.selfNickname = selfNickname;
    this.selfRoleIcon = selfRoleIcon;
    this.selfWealthIcon = selfWealthIcon;
    this.selfVipIcon = selfVipIcon;
    this.selfNation = selfNation;
    this.selfGiftValue = selfGiftValue;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is added to a
    // container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyLiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, so attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyLiveRankBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup failed. For example, if selfAvatar is missing,
    // the first seven lookups succeed, id stays at R.id.selfAvatar, and the message names that
    // entry.
    int id;
    missingId: {
      id = com.zaldanor.R.id.remindText;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tabLeft;
      TextView tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tabRight;
      TextView tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emptyGroup;
      TextView emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfRank;
      TextView selfRank = ViewBindings.findChildViewById(rootView, id);
      if (selfRank == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfAvatar;
      // The generic lookup casts the found view to UiKitAvatarView. An id placed on a different
      // view type therefore ends in ClassCastException, not in the missing-view exception below.
      UiKitAvatarView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfNickname;
      TextView selfNickname = ViewBindings.findChildViewById(rootView, id);
      if (selfNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfRoleIcon;
      ImageView selfRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfRoleIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfWealthIcon;
      ImageView selfWealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfWealthIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfVipIcon;
      ImageView selfVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfVipIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfNation;
      TextView selfNation = ViewBindings.findChildViewById(rootView, id);
      if (selfNation == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfGiftValue;
      TextView selfGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (selfGiftValue == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, even when all fifteen children were found.
      return new PartyLiveRankBinding((FrameLayout) rootView, remindText, tabLeft, tabRight, recyclerView, emptyGroup, bottomBar, selfRank, selfAvatar, selfNickname, selfRoleIcon, selfWealthIcon, selfVipIcon, selfNation, selfGiftValue, loadingView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // thrown type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
