/*
 * Binds the fifteen required views of the party_mini_card_dialog layout under a LinearLayout root.
 * They are an avatar image, a nickname text, a MemberLabelView, a gift wall RecyclerView, five
 * action TextViews, a manageLayout LinearLayout and five more TextViews. inflate creates the tree
 * and calls bind, which finds every id in declaration order. It returns a complete binding or
 * throws at the first missing view, and it never fills in text or visibility itself.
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
import androidx.recyclerview.widget.RecyclerView;
import com.member.common.view.MemberLabelView;

/**
 * Views of the party_mini_card_dialog layout.
 */
public final class PartyMiniCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final MemberLabelView labelView;

  @NonNull
  public final RecyclerView giftWallList;

  @NonNull
  public final TextView mentionButton;

  @NonNull
  public final TextView giftButton;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView rankButton;

  /**
   * manageLayout and the five views after it are separate references. bind does not check whether
   * they are its children, so hiding it affects them only if the layout nests them.
   */
  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final TextView muteButton;

  @NonNull
  public final TextView offSeatButton;

  @NonNull
  public final TextView banButton;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView adminButton;

  /**
   * The parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing the field, this list, the assignments and the call in bind together.
   */
  private PartyMiniCardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView nicknameText,
      @NonNull MemberLabelView labelView,
      @NonNull RecyclerView giftWallList,
      @NonNull TextView mentionButton,
      @NonNull TextView giftButton,
      @NonNull TextView callButton,
      @NonNull TextView followButton,
      @NonNull TextView rankButton,
      @NonNull LinearLayout manageLayout,
      @NonNull TextView muteButton,
      @NonNull TextView offSeatButton,
      @NonNull TextView banButton,
      @NonNull TextView inviteButton,
      @NonNull TextView adminButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.labelView = labelView;
    this.giftWallList = giftWallList;
    this.mentionButton = mentionButton;
    this.giftButton = giftButton;
    this.callButton = callButton;
    this.followButton = followButton;
    this.rankButton = rankButton;
    this.manageLayout = manageLayout;
    this.muteButton = muteButton;
    this.offSeatButton = offSeatButton;
    this.banButton = banButton;
    this.inviteButton = inviteButton;
    this.adminButton = adminButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyMiniCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params, so layout_ attributes on the top LinearLayout wait
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyMiniCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only. The attach is done by addView below, which requires a
    // parent that is not null when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.party_mini_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyMiniCardDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it on the failing id. For example, if
    // followButton is absent, the first seven lookups succeed, id stays at R.id.followButton, and
    // the exception names that entry rather than the first or last view.
    int id;
    missingId: {
      id = com.zaldanor.R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.labelView;
      // MemberLabelView is a custom view type. If the id sits on some other view class, the
      // generic lookup's cast throws ClassCastException instead of reaching the missing-view path.
      MemberLabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.giftWallList;
      RecyclerView giftWallList = ViewBindings.findChildViewById(rootView, id);
      if (giftWallList == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.mentionButton;
      TextView mentionButton = ViewBindings.findChildViewById(rootView, id);
      if (mentionButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.giftButton;
      TextView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.callButton;
      TextView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.rankButton;
      TextView rankButton = ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.manageLayout;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.muteButton;
      TextView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.offSeatButton;
      TextView offSeatButton = ViewBindings.findChildViewById(rootView, id);
      if (offSeatButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.banButton;
      TextView banButton = ViewBindings.findChildViewById(rootView, id);
      if (banButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.inviteButton;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }


      id = com.zaldanor.R.id.adminButton;
      TextView adminButton = ViewBindings.findChildViewById(rootView, id);
      if (adminButton == null) {
        break missingId;
      }

      // The top element must be a LinearLayout for this cast to pass, even when all fifteen
      // children were found.
      return new PartyMiniCardDialogBinding((LinearLayout) rootView, avatarImage, nicknameText, labelView, giftWallList, mentionButton, giftButton, callButton, followButton, rankButton, manageLayout, muteButton, offSeatButton, banButton, inviteButton, adminButton);
    }
    // getResourceName gives the full package:type/entry name of the failed id. It is joined to the
    // fixed prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
