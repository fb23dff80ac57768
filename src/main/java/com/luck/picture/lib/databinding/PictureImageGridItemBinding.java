/*
 * Binds the picture_image_grid_item layout, whose root is a SquareRelativeLayout, to six typed
 * child views. Both inflate overloads delegate to bind, which checks the children in declaration
 * order. It builds the binding only when all six are present and otherwise throws with the first
 * absent id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class PictureImageGridItemBinding implements ViewBinding {
  /**
   * Typed as SquareRelativeLayout so getRoot returns it without a cast at the call site.
   */
  private final SquareRelativeLayout rootView;

  public final TextView check;

  public final ImageView ivPicture;

  public final LinearLayout llCheck;

  public final TextView tvDuration;

  public final TextView tvIsGif;

  public final TextView tvLongChart;

  /**
   * Reachable only from bind, so every view it receives has already been checked against null.
   */
  private PictureImageGridItemBinding(SquareRelativeLayout rootView, TextView check,
      ImageView ivPicture, LinearLayout llCheck, TextView tvDuration, TextView tvIsGif,
      TextView tvLongChart) {
    this.rootView = rootView;
    this.check = check;
    this.ivPicture = ivPicture;
    this.llCheck = llCheck;
    this.tvDuration = tvDuration;
    this.tvIsGif = tvIsGif;
    this.tvLongChart = tvLongChart;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the returned view is the layout
    // root and not the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.picture_image_grid_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureImageGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // For example, if ll_check is absent, check and iv_picture are found, id is left at
    // R.id.ll_check, and the break reaches the throw below with that id.
    missingId: {
      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_isGif;
      TextView tvIsGif = ViewBindings.findChildViewById(rootView, id);
      if (tvIsGif == null) {
        break missingId;
      }

      id = R.id.tv_long_chart;
      TextView tvLongChart = ViewBindings.findChildViewById(rootView, id);
      if (tvLongChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a SquareRelativeLayout.
      return new PictureImageGridItemBinding((SquareRelativeLayout) rootView, check, ivPicture,
          llCheck, tvDuration, tvIsGif, tvLongChart);
    }
    // Puts the resource name of the first unfound id into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
