/*
 * Inflates or binds the selector screen layout: an included title bar, a preview text, a
 * RecyclerView of items, a bottom bar and an empty-state text. The included title bar is found as
 * a plain view and handed to PictureFragmentTitleBarBinding.bind. The result is kept as a nested
 * binding rather than as a single view. The other four children follow in order, and any absent
 * one stops bind with an exception. getRoot returns the RelativeLayout root.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PictureFragmentSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included title bar. Callers reach its views through this object
   * instead of through direct fields here.
   */
  @NonNull
  public final PictureFragmentTitleBarBinding idTitleBar;

  @NonNull
  public final TextView pictureIdPreview;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvEmpty;

  private PictureFragmentSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull PictureFragmentTitleBarBinding idTitleBar, @NonNull TextView pictureIdPreview,
      @NonNull RecyclerView pictureRecycler, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.idTitleBar = idTitleBar;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureRecycler = pictureRecycler;
    this.rlBottom = rlBottom;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view as this layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFragmentSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_titleBar;
      // Looked up as a plain View because it is only used as the root for the nested bind call
      // below.
      View idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the title bar's own children are bound through that
      // class before picture_id_preview and the views after it are checked.
      PictureFragmentTitleBarBinding binding_idTitleBar = PictureFragmentTitleBarBinding.bind(idTitleBar);

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      // The cast requires the view under picture_recycler to be a RecyclerView, or a
      // ClassCastException is thrown.
      RecyclerView pictureRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when every child was found. The RelativeLayout cast restricts bind to roots
      // of that type.
      return new PictureFragmentSelectorBinding((RelativeLayout) rootView, binding_idTitleBar,
          pictureIdPreview, pictureRecycler, rlBottom, tvEmpty);
    }
    // For example, if rl_bottom is the only absent view, id was last set to R.id.rl_bottom and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
