/*
 * Binds the party_game_guide_dialog layout: a FrameLayout root with a LinearLayout content area,
 * four TextViews, two ImageViews and a RecyclerView. Both inflate overloads hand the new tree to
 * bind. bind checks the eight children in field order and either returns a complete binding or
 * throws naming the first missing id.
 */
package app.databinding3;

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

/**
 * Views of the party_game_guide_dialog layout.
 */
public final class GuideDialogBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to FrameLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoodTips;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Only the RecyclerView itself is bound; a layout manager and an adapter must be set on it
   * before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final ImageView ivHeader;

  private GuideDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView tvTitle,
      @NonNull TextView tvButton,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvGoodTips,
      @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvBody,
      @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
    this.tvButton = tvButton;
    this.tvConfirm = tvConfirm;
    this.tvGoodTips = tvGoodTips;
    this.ivIcon = ivIcon;
    this.rvBody = rvBody;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no
    // parent-derived layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the dialog root itself, using parent only for
    // layout params. addView below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_game_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed lookup, which the message after the block reports. For
    // example, if tvConfirm is missing, tvGoodTips, ivIcon, rvBody and ivHeader are never
    // searched.
    missingId: {
      id = com.zaldanor.R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvGoodTips;
      TextView tvGoodTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTips == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvBody;
      RecyclerView rvBody = ViewBindings.findChildViewById(rootView, id);
      if (rvBody == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new GuideDialogBinding((FrameLayout) rootView, contentLayout, tvTitle, tvButton, tvConfirm, tvGoodTips, ivIcon, rvBody, ivHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
