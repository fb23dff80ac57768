/*
 * Holds typed references to the moment detail page's views. inflate builds the layout, optionally
 * adds it to the parent, and hands the root to bind, which looks up each required child by id in
 * turn. The first id not found stops the lookup and is reported by resource name in a
 * NullPointerException. Every field is therefore non-null once an instance exists, and the private
 * constructor only stores what bind found.
 */
package com.quararo.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.uikit.view.UiKitRefreshLayout;

/**
 * Views of the moment_detail layout.
 */
public final class MomentDetailBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to LinearLayout, so the layout must have
   * one at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMomentNickname;

  @NonNull
  public final TextView btnMomentFollow;

  @NonNull
  public final TextView btnMomentDelete;

  @NonNull
  public final TextView tvMomentContent;

  @NonNull
  public final TextView tvMomentLike;

  @NonNull
  public final TextView tvMomentCommentCount;

  @NonNull
  public final TextView tvMomentCommentEmpty;

  /**
   * Wraps the comment list and carries its pull-to-refresh and load-more gestures.
   */
  @NonNull
  public final UiKitRefreshLayout refreshMomentComments;

  @NonNull
  public final RecyclerView rvMomentComments;

  @NonNull
  public final EditText etMomentComment;

  @NonNull
  public final Button btnMomentSend;

  private MomentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMomentNickname,
      @NonNull TextView btnMomentFollow, @NonNull TextView btnMomentDelete,
      @NonNull TextView tvMomentContent, @NonNull TextView tvMomentLike,
      @NonNull TextView tvMomentCommentCount, @NonNull TextView tvMomentCommentEmpty,
      @NonNull UiKitRefreshLayout refreshMomentComments, @NonNull RecyclerView rvMomentComments,
      @NonNull EditText etMomentComment, @NonNull Button btnMomentSend) {
    this.rootView = rootView;
    this.tvMomentNickname = tvMomentNickname;
    this.btnMomentFollow = btnMomentFollow;
    this.btnMomentDelete = btnMomentDelete;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentLike = tvMomentLike;
    this.tvMomentCommentCount = tvMomentCommentCount;
    this.tvMomentCommentEmpty = tvMomentCommentEmpty;
    this.refreshMomentComments = refreshMomentComments;
    this.rvMomentComments = rvMomentComments;
    this.etMomentComment = etMomentComment;
    this.btnMomentSend = btnMomentSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still lets the parent supply layout params; the
    // view is attached by hand below only when asked.
    View root = inflater.inflate(com.zaldanor.R.layout.moment_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error below, skipping the
    // constructor.
    missingId: {
      id = com.zaldanor.R.id.tvMomentNickname;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      TextView tvMomentNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentNickname == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.btnMomentFollow;
      TextView btnMomentFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnMomentFollow == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.btnMomentDelete;
      TextView btnMomentDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnMomentDelete == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvMomentContent;
      TextView tvMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentContent == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvMomentLike;
      TextView tvMomentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLike == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvMomentCommentCount;
      TextView tvMomentCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCommentCount == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvMomentCommentEmpty;
      TextView tvMomentCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCommentEmpty == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.refreshMomentComments;
      UiKitRefreshLayout refreshMomentComments = ViewBindings.findChildViewById(rootView, id);
      if (refreshMomentComments == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.rvMomentComments;
      RecyclerView rvMomentComments = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentComments == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.etMomentComment;
      EditText etMomentComment = ViewBindings.findChildViewById(rootView, id);
      if (etMomentComment == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.btnMomentSend;
      Button btnMomentSend = ViewBindings.findChildViewById(rootView, id);
      if (btnMomentSend == null) {
        break missingId;
      }
      // Reached only when all eleven lookups found a view.
      return new MomentDetailBinding((LinearLayout) rootView, tvMomentNickname, btnMomentFollow,
          btnMomentDelete, tvMomentContent, tvMomentLike, tvMomentCommentCount, tvMomentCommentEmpty,
          refreshMomentComments, rvMomentComments, etMomentComment, btnMomentSend);
    }
    // If, for example, btnMomentSend were absent, id would still hold that button's id, and the
    // message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
