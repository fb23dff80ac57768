/*
 * Binds the member_welcome_user_back layout to eleven typed child views plus its FrameLayout root.
 * inflate loads the layout and hands the root to bind, which finds each child by id in declaration
 * order and fails on the first one missing, so a binding exists only when every view is present.
 * The public fields then stay fixed for the binding's life, and getRoot gives the view to add to a
 * window or container.
 */
package com.member.common.databinding;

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
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the member_welcome_user_back layout.
 */
public final class WelcomeUserBackBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind casts the given view to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiKitSVGAImageView effectView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final FrameLayout secondaryButton;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final TextView freeCardTag;

  @NonNull
  public final TextView normalButton;

  @NonNull
  public final TextView freeCardButton;

  private WelcomeUserBackBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitSVGAImageView effectView,
      @NonNull LinearLayout contentContainer,
      @NonNull ImageView closeButton,
      @NonNull ImageView cardIcon,
      @NonNull TextView contentText,
      @NonNull RecyclerView rewardList,
      @NonNull FrameLayout secondaryButton,
      @NonNull FrameLayout actionButton,
      @NonNull TextView freeCardTag,
      @NonNull TextView normalButton,
      @NonNull TextView freeCardButton) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.contentContainer = contentContainer;
    this.closeButton = closeButton;
    this.cardIcon = cardIcon;
    this.contentText = contentText;
    this.rewardList = rewardList;
    this.secondaryButton = secondaryButton;
    this.actionButton = actionButton;
    this.freeCardTag = freeCardTag;
    this.normalButton = normalButton;
    this.freeCardButton = freeCardButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no parent layout params and must be
   * added by the caller.
   */
  @NonNull
  public static WelcomeUserBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeUserBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; the root is added
    // below only when attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.member_welcome_user_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeUserBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump past the constructor call with id still set
    // to the view that was not found; if cardIcon is missing, effectView, contentContainer and
    // closeButton have been found and id holds cardIcon's id.
    missingId: {
      id = com.zaldanor.R.id.effectView;
      UiKitSVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rewardList;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.secondaryButton;
      FrameLayout secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.actionButton;
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.freeCardTag;
      TextView freeCardTag = ViewBindings.findChildViewById(rootView, id);
      if (freeCardTag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.normalButton;
      TextView normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.freeCardButton;
      TextView freeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (freeCardButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the arguments follow the constructor's
      // order, so adding a view means updating the fields, the constructor and this call together.
      return new WelcomeUserBackBinding((FrameLayout) rootView, effectView, contentContainer, closeButton, cardIcon, contentText, rewardList, secondaryButton, actionButton, freeCardTag, normalButton, freeCardButton);
    }
    // The id left by the break becomes a resource name, giving a NullPointerException that names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
