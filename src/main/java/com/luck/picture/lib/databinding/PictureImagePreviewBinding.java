/*
 * Binds the picture_image_preview layout, a FrameLayout root holding an ImageView, a
 * SubsamplingScaleImageView and a PhotoView, to typed fields. bind requires all three children and
 * builds the binding only once they are found. The inflate overloads inflate the layout and hand
 * its root to bind.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class PictureImagePreviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as FrameLayout, the same type the cast in bind relies on.
   */
  private final FrameLayout rootView;

  public final ImageView ivPlay;

  public final SubsamplingScaleImageView longImg;

  public final PhotoView previewImage;

  /**
   * Private; bind is its only caller, so all three views are non-null here.
   */
  private PictureImagePreviewBinding(FrameLayout rootView, ImageView ivPlay,
      SubsamplingScaleImageView longImg, PhotoView previewImage) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.longImg = longImg;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attachToParent false keeps the return
    // value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.picture_image_preview, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureImagePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Lookups run in the order iv_play, longImg, preview_image; the first that returns null ends
    // the block and leaves its id in id.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.longImg;
      SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new PictureImagePreviewBinding((FrameLayout) rootView, ivPlay, longImg, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
