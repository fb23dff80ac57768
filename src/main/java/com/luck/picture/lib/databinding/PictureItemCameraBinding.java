/*
 * Binds the picture_item_camera layout, a SquareRelativeLayout root with an ImageView and a
 * TextView found by id. rlCameraBg is not looked up; bind assigns the root view itself to it, so
 * rlCameraBg and getRoot return the same object. As in the other bindings, inflate goes through
 * bind, which throws naming the first id it cannot find.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class PictureItemCameraBinding implements ViewBinding {
  private final SquareRelativeLayout rootView;

  public final ImageView camera;

  public final SquareRelativeLayout rlCameraBg;

  public final TextView tvTitleCamera;

  /**
   * Receives the root twice, as rootView and as rlCameraBg, when called from bind.
   */
  private PictureItemCameraBinding(SquareRelativeLayout rootView, ImageView camera,
      SquareRelativeLayout rlCameraBg, TextView tvTitleCamera) {
    this.rootView = rootView;
    this.camera = camera;
    this.rlCameraBg = rlCameraBg;
    this.tvTitleCamera = tvTitleCamera;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attaching is handled separately below.
    View root = inflater.inflate(R.layout.picture_item_camera, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureItemCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // No lookup happens here, so this field can never lead to the missing-id path; the cast
      // throws ClassCastException if the root is not a SquareRelativeLayout.
      SquareRelativeLayout rlCameraBg = (SquareRelativeLayout) rootView;

      id = R.id.tv_title_camera;
      TextView tvTitleCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCamera == null) {
        break missingId;
      }

      return new PictureItemCameraBinding((SquareRelativeLayout) rootView, camera, rlCameraBg,
          tvTitleCamera);
    }
    // Only camera or tv_title_camera can reach this line, since they are the only ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
