/*
 * Binds the gift_msg_panel layout to typed fields. inflate builds the tree under a FrameLayout
 * root, and bind looks up each child by id in the same order as the fields and constructor
 * arguments. Lookups stop at the first absent id, and the NullPointerException names it. The
 * binding is built only when every lookup succeeds, which is why each field can be declared
 * @NonNull. bind sets no listeners, adapters or texts; the views keep whatever the layout gives
 * them.
 */
package com.business.gift.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.business.gift.common.widget.GiftComboClickView;
import com.business.gift.panel.memberlistpanel.GiftMemberListPView;
import com.business.gift.panel.memberpanel.GiftMemberPView;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.room.UiKitAvatarView;
import com.youth.banner.Banner;

/**
 * Views of the gift_msg_panel layout.
 */
public final class GiftPanelBinding implements ViewBinding {
  /**
   * This field is held privately and returned by getRoot; bind's cast needs the layout's top view
   * to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout closeView;

  /**
   * resendBtn is a GiftComboClickView. Once shown, it counts taps and hides itself when its wait
   * runs out, so its visibility changes without any call through this binding.
   */
  @NonNull
  public final GiftComboClickView resendBtn;

  @NonNull
  public final TextView sendGiftBtn;

  @NonNull
  public final TextView sendAmountTextView;

  @NonNull
  public final UiKitAvatarView avatarFrameView;

  @NonNull
  public final HorizontalScrollView panelTabScrollview;

  @NonNull
  public final TextView luckyRecordBtn;

  @NonNull
  public final TextView roseAmountView;

  /**
   * This is bound as a plain RecyclerView; whoever uses the binding must set its adapter and
   * layout manager, since bind sets neither.
   */
  @NonNull
  public final RecyclerView sendAmountRecyclerView;

  @NonNull
  public final TextView consumeAddView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final ImageView levelIconView;

  @NonNull
  public final TextView nextLevelView;

  /**
   * Typed as the Banner library's view, so the layout's view under this id must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout tabsContainer;

  /**
   * tabsContainer and panelsContainer are bound as the layout declares them; bind adds no children
   * to either.
   */
  @NonNull
  public final FrameLayout panelsContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView giftIconView;

  @NonNull
  public final ProgressBar giftProgressBar;

  @NonNull
  public final TextView progressCountView;

  @NonNull
  public final GiftMemberListPView memberListPanelView;

  @NonNull
  public final TextView memberTipsView;

  /**
   * A plain TextView, unlike resendBtn, so it has none of the combo button's counting or timed
   * hiding.
   */
  @NonNull
  public final TextView altResendBtn;

  @NonNull
  public final UiKitSVGAImageView sendBtnGuideSvga;

  @NonNull
  public final UiKitSVGAImageView progressSvga;

  @NonNull
  public final TextView progressDescView;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final GiftMemberPView memberPanelView;

  /**
   * The constructor is private and bind is its only caller, with arguments in the same order as
   * bind's lookups.
   */
  private GiftPanelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout closeView,
      @NonNull GiftComboClickView resendBtn,
      @NonNull TextView sendGiftBtn,
      @NonNull TextView sendAmountTextView,
      @NonNull UiKitAvatarView avatarFrameView,
      @NonNull HorizontalScrollView panelTabScrollview,
      @NonNull TextView luckyRecordBtn,
      @NonNull TextView roseAmountView,
      @NonNull RecyclerView sendAmountRecyclerView,
      @NonNull TextView consumeAddView,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout levelLayout,
      @NonNull ImageView levelIconView,
      @NonNull TextView nextLevelView,
      @NonNull Banner banner,
      @NonNull LinearLayout tabsContainer,
      @NonNull FrameLayout panelsContainer,
      @NonNull ImageView bannerImage,
      @NonNull ImageView giftIconView,
      @NonNull ProgressBar giftProgressBar,
      @NonNull TextView progressCountView,
      @NonNull GiftMemberListPView memberListPanelView,
      @NonNull TextView memberTipsView,
      @NonNull TextView altResendBtn,
      @NonNull UiKitSVGAImageView sendBtnGuideSvga,
      @NonNull UiKitSVGAImageView progressSvga,
      @NonNull TextView progressDescView,
      @NonNull LinearLayout giftContainer,
      @NonNull GiftMemberPView memberPanelView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.resendBtn = resendBtn;
    this.sendGiftBtn = sendGiftBtn;
    this.sendAmountTextView = sendAmountTextView;
    this.avatarFrameView = avatarFrameView;
    this.panelTabScrollview = panelTabScrollview;
    this.luckyRecordBtn = luckyRecordBtn;
    this.roseAmountView = roseAmountView;
    this.sendAmountRecyclerView = sendAmountRecyclerView;
    this.consumeAddView = consumeAddView;
    this.progressBar = progressBar;
    this.levelLayout = levelLayout;
    this.levelIconView = levelIconView;
    this.nextLevelView = nextLevelView;
    this.banner = banner;
    this.tabsContainer = tabsContainer;
    this.panelsContainer = panelsContainer;
    this.bannerImage = bannerImage;
    this.giftIconView = giftIconView;
    this.giftProgressBar = giftProgressBar;
    this.progressCountView = progressCountView;
    this.memberListPanelView = memberListPanelView;
    this.memberTipsView = memberTipsView;
    this.altResendBtn = altResendBtn;
    this.sendBtnGuideSvga = sendBtnGuideSvga;
    this.progressSvga = progressSvga;
    this.progressDescView = progressDescView;
    this.giftContainer = giftContainer;
    this.memberPanelView = memberPanelView;
  }

  /**
   * Meets ViewBinding's contract with the narrower FrameLayout return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's LayoutParams and the view is
    // added below. attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_msg_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when the inflated layout lacks any of the ids, so a returned binding has every
    // field filled.
    return bind(root);
  }

  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it still names the one that was not found.
    int id;
    // This labelled block ends in a return, so reaching the lines after it always means some
    // lookup broke out.
    missingId: {
      id = com.zaldanor.R.id.closeView;
      // The search covers the root's children and their descendants, so an id set on the root
      // itself is not found.
      LinearLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.resendBtn;
      // A view with this id of a class other than GiftComboClickView ends in a ClassCastException,
      // not the missing-view error.
      GiftComboClickView resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendGiftBtn;
      TextView sendGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBtn == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendAmountTextView;
      TextView sendAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendAmountTextView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarFrameView;
      UiKitAvatarView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.panelTabScrollview;
      HorizontalScrollView panelTabScrollview = ViewBindings.findChildViewById(rootView, id);
      if (panelTabScrollview == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.luckyRecordBtn;
      TextView luckyRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyRecordBtn == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.roseAmountView;
      TextView roseAmountView = ViewBindings.findChildViewById(rootView, id);
      if (roseAmountView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendAmountRecyclerView;
      // If several views carry this id, the first match in the child search wins.
      RecyclerView sendAmountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sendAmountRecyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.consumeAddView;
      TextView consumeAddView = ViewBindings.findChildViewById(rootView, id);
      if (consumeAddView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.levelIconView;
      ImageView levelIconView = ViewBindings.findChildViewById(rootView, id);
      if (levelIconView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nextLevelView;
      TextView nextLevelView = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.banner;
      // As with resendBtn, a different class under this id fails with a cast error rather than the
      // message below.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tabsContainer;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.panelsContainer;
      FrameLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIconView;
      ImageView giftIconView = ViewBindings.findChildViewById(rootView, id);
      if (giftIconView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftProgressBar;
      ProgressBar giftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (giftProgressBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.progressCountView;
      TextView progressCountView = ViewBindings.findChildViewById(rootView, id);
      if (progressCountView == null) {
        break missingId;
      }

      // Order matters only for the message: when several ids are absent, the exception names
      // whichever comes first in this sequence.
      id = com.zaldanor.R.id.memberListPanelView;
      GiftMemberListPView memberListPanelView = ViewBindings.findChildViewById(rootView, id);
      if (memberListPanelView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.memberTipsView;
      TextView memberTipsView = ViewBindings.findChildViewById(rootView, id);
      if (memberTipsView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.altResendBtn;
      TextView altResendBtn = ViewBindings.findChildViewById(rootView, id);
      if (altResendBtn == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendBtnGuideSvga;
      UiKitSVGAImageView sendBtnGuideSvga = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnGuideSvga == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.progressSvga;
      UiKitSVGAImageView progressSvga = ViewBindings.findChildViewById(rootView, id);
      if (progressSvga == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.progressDescView;
      TextView progressDescView = ViewBindings.findChildViewById(rootView, id);
      if (progressDescView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftContainer;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every argument below is non-null.
      id = com.zaldanor.R.id.memberPanelView;
      GiftMemberPView memberPanelView = ViewBindings.findChildViewById(rootView, id);
      if (memberPanelView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of the wrong class fails here with
      // a ClassCastException.
      return new GiftPanelBinding((FrameLayout) rootView, closeView, resendBtn, sendGiftBtn, sendAmountTextView, avatarFrameView, panelTabScrollview, luckyRecordBtn, roseAmountView, sendAmountRecyclerView, consumeAddView, progressBar, levelLayout, levelIconView, nextLevelView, banner, tabsContainer, panelsContainer, bannerImage, giftIconView, giftProgressBar, progressCountView, memberListPanelView, memberTipsView, altResendBtn, sendBtnGuideSvga, progressSvga, progressDescView, giftContainer, memberPanelView);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
