/*
 * Inflates the floating ranking-change layout and exposes eight of its child views beside the root
 * FrameLayout, among them a UiKitSVGAImageView, several image views and two text views. inflate
 * builds the tree, optionally attaches it to a parent and hands it to bind. bind looks each child
 * up by ID in field order and builds the holder only when all eight are present. Otherwise it
 * throws, naming the first missing ID.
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
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the party_live_floating_ranking_change layout.
 */
public final class RankingChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final UiKitSVGAImageView svgaEffect;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvMessage;

  private RankingChangeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull UiKitSVGAImageView svgaEffect,
      @NonNull LinearLayout bgLayout,
      @NonNull ImageView ivRanking,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvRank,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.svgaEffect = svgaEffect;
    this.bgLayout = bgLayout;
    this.ivRanking = ivRanking;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.tvRank = tvRank;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here since attach is false; addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_floating_ranking_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingChangeBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id set to that ID; for example, a layout
    // lacking only svgaEffect reports svgaEffect, and bgLayout onward are never checked.
    missingId: {
      id = com.zaldanor.R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaEffect;
      UiKitSVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bgLayout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivRanking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed and throws ClassCastException if the
      // root is not a FrameLayout.
      return new RankingChangeBinding((FrameLayout) rootView, contentLayout, svgaEffect, bgLayout, ivRanking, ivAvatar, ivIcon, tvRank, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
