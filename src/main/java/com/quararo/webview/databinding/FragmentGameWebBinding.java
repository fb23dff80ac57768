/*
 * Gives typed references to the views of the fragment_game_web layout, so callers need no lookups
 * by id. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id, in a fixed order. It either builds the binding from all of them or throws, naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * a binding always holds the full set of views.
 */
package com.quararo.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.PiggyBankView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the fragment_game_web layout (the half-screen game sheet).
 */
public final class FragmentGameWebBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so the layout's root must
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;
  /**
   * Each public field holds the child whose id has the same name in the layout. bind has checked
   * that none is null.
   */
  @NonNull
  public final TextView awardCountText;
  @NonNull
  public final ImageView giftIcon;
  @NonNull
  public final TextView giftPriceText;
  @NonNull
  public final UiKitLoadingView loadingView;
  @NonNull
  public final PiggyBankView piggyBankView;
  @NonNull
  public final FrameLayout redEnvelopeGroup;
  @NonNull
  public final LinearLayout redEnvelopeLayout;
  @NonNull
  public final ImageView sendGiftDecorFirst;
  @NonNull
  public final ImageView sendGiftDecorSecond;
  @NonNull
  public final LinearLayout sendGiftLayout;
  @NonNull
  public final UiKitSVGAImageView thumbGuideSvga;
  @NonNull
  public final TextView totalCountText;
  @NonNull
  public final FrameLayout webContainer;
  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private FragmentGameWebBinding(@NonNull FrameLayout rootView, @NonNull TextView awardCountText, @NonNull ImageView giftIcon, @NonNull TextView giftPriceText, @NonNull UiKitLoadingView loadingView, @NonNull PiggyBankView piggyBankView, @NonNull FrameLayout redEnvelopeGroup, @NonNull LinearLayout redEnvelopeLayout, @NonNull ImageView sendGiftDecorFirst, @NonNull ImageView sendGiftDecorSecond, @NonNull LinearLayout sendGiftLayout, @NonNull UiKitSVGAImageView thumbGuideSvga, @NonNull TextView totalCountText, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.awardCountText = awardCountText;
    this.giftIcon = giftIcon;
    this.giftPriceText = giftPriceText;
    this.loadingView = loadingView;
    this.piggyBankView = piggyBankView;
    this.redEnvelopeGroup = redEnvelopeGroup;
    this.redEnvelopeLayout = redEnvelopeLayout;
    this.sendGiftDecorFirst = sendGiftDecorFirst;
    this.sendGiftDecorSecond = sendGiftDecorSecond;
    this.sendGiftLayout = sendGiftLayout;
    this.thumbGuideSvga = thumbGuideSvga;
    this.totalCountText = totalCountText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a parent.
   */
  @NonNull
  public static FragmentGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a given parent still supplies layout params.
    // The view is then added by hand below.
    View root = inflater.inflate(com.zaldanor.R.layout.fragment_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameWebBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error below.
    missingId: {
      id = com.zaldanor.R.id.awardCountText;
      // Finds a view with this id below rootView. A view of another class fails here with a
      // ClassCastException instead of a null.
      TextView awardCountText = ViewBindings.findChildViewById(rootView, id);
      if (awardCountText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftPriceText;
      TextView giftPriceText = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.piggyBankView;
      PiggyBankView piggyBankView = ViewBindings.findChildViewById(rootView, id);
      if (piggyBankView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.redEnvelopeGroup;
      FrameLayout redEnvelopeGroup = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.redEnvelopeLayout;
      LinearLayout redEnvelopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendGiftDecorFirst;
      ImageView sendGiftDecorFirst = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftDecorFirst == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendGiftDecorSecond;
      ImageView sendGiftDecorSecond = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftDecorSecond == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendGiftLayout;
      LinearLayout sendGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.thumbGuideSvga;
      UiKitSVGAImageView thumbGuideSvga = ViewBindings.findChildViewById(rootView, id);
      if (thumbGuideSvga == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast of rootView fails if the
      // root is not a FrameLayout.
      return new FragmentGameWebBinding((FrameLayout) rootView, awardCountText, giftIcon, giftPriceText, loadingView, piggyBankView, redEnvelopeGroup, redEnvelopeLayout, sendGiftDecorFirst, sendGiftDecorSecond, sendGiftLayout, thumbGuideSvga, totalCountText, webContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, not at first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
