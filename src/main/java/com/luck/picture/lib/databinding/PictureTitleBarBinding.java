/*
 * Binds the picture_title_bar layout, a LinearLayout root with an ImageView, two TextViews and a
 * RelativeLayout, to typed fields. The inflate overloads inflate the layout and hand the root to
 * bind. PictureSelectorBinding.bind also calls bind on its id_titleBar child, so that child must
 * be a LinearLayout holding these four views. bind throws naming the first id it cannot find.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureTitleBarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot as a LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView pictureLeftBack;

  public final TextView pictureTitle;

  public final TextView pictureTvComplete;

  public final RelativeLayout rlPictureTitle;

  /**
   * Private; bind creates every instance after all four views are found.
   */
  private PictureTitleBarBinding(LinearLayout rootView, ImageView pictureLeftBack,
      TextView pictureTitle, TextView pictureTvComplete, RelativeLayout rlPictureTitle) {
    this.rootView = rootView;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureTitle = pictureTitle;
    this.pictureTvComplete = pictureTvComplete;
    this.rlPictureTitle = rlPictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attachment is done below when asked
    // for.
    View root = inflater.inflate(R.layout.picture_title_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Lookups go picture_left_back, picture_title, picture_tv_complete, rl_picture_title; the
    // first null result leaves its id in id and exits the block.
    missingId: {
      id = R.id.picture_left_back;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.picture_tv_complete;
      TextView pictureTvComplete = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvComplete == null) {
        break missingId;
      }

      id = R.id.rl_picture_title;
      RelativeLayout rlPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPictureTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in, including a child handed over by
      // PictureSelectorBinding, is not a LinearLayout.
      return new PictureTitleBarBinding((LinearLayout) rootView, pictureLeftBack, pictureTitle,
          pictureTvComplete, rlPictureTitle);
    }
    // When reached through PictureSelectorBinding, this exception names a title-bar child id and
    // is thrown before that binding's later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
