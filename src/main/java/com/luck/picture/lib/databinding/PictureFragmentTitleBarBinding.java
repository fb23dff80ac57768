/*
 * Gives typed, final references to the LinearLayout root and ten child views of the
 * picture_fragment_title_bar layout. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and passes them all to the private constructor; bind can also be called
 * directly on a view inflated elsewhere. A binding is only built once every lookup has succeeded,
 * so none of its public fields is null.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureFragmentTitleBarBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final FrameLayout flSheetState;

  public final TextView pictureInfo;

  public final ImageView pictureLeftBack;

  public final TextView pictureTitle;

  public final TextView pictureTvChange;

  public final TextView pictureTvComplete;

  public final ConstraintLayout rlChange;

  public final RelativeLayout rlPictureTitle;

  public final ImageView vSheetN;

  public final View vSheetP;

  /**
   * Private so instances come only from bind, after every view has been found; it only stores the
   * references it is given.
   */
  private PictureFragmentTitleBarBinding(LinearLayout rootView, FrameLayout flSheetState,
      TextView pictureInfo, ImageView pictureLeftBack, TextView pictureTitle,
      TextView pictureTvChange, TextView pictureTvComplete, ConstraintLayout rlChange,
      RelativeLayout rlPictureTitle, ImageView vSheetN, View vSheetP) {
    this.rootView = rootView;
    this.flSheetState = flSheetState;
    this.pictureInfo = pictureInfo;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureTitle = pictureTitle;
    this.pictureTvChange = pictureTvChange;
    this.pictureTvComplete = pictureTvComplete;
    this.rlChange = rlChange;
    this.rlPictureTitle = rlPictureTitle;
    this.vSheetN = vSheetN;
    this.vSheetP = vSheetP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without adding it; attaching during inflation would make inflate return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.picture_fragment_title_bar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFragmentTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.fl_sheet_state;
      FrameLayout flSheetState = ViewBindings.findChildViewById(rootView, id);
      if (flSheetState == null) {
        break missingId;
      }

      id = R.id.picture_info;
      TextView pictureInfo = ViewBindings.findChildViewById(rootView, id);
      if (pictureInfo == null) {
        break missingId;
      }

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

      id = R.id.picture_tv_change;
      TextView pictureTvChange = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvChange == null) {
        break missingId;
      }

      id = R.id.picture_tv_complete;
      TextView pictureTvComplete = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvComplete == null) {
        break missingId;
      }

      id = R.id.rl_change;
      ConstraintLayout rlChange = ViewBindings.findChildViewById(rootView, id);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.rl_picture_title;
      RelativeLayout rlPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPictureTitle == null) {
        break missingId;
      }

      id = R.id.v_sheet_n;
      ImageView vSheetN = ViewBindings.findChildViewById(rootView, id);
      if (vSheetN == null) {
        break missingId;
      }

      id = R.id.v_sheet_p;
      View vSheetP = ViewBindings.findChildViewById(rootView, id);
      if (vSheetP == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; a view of any other
      // type makes it throw ClassCastException.
      return new PictureFragmentTitleBarBinding((LinearLayout) rootView, flSheetState, pictureInfo,
          pictureLeftBack, pictureTitle, pictureTvChange, pictureTvComplete, rlChange,
          rlPictureTitle, vSheetN, vSheetP);
    }
    // Turns the numeric id into its package:type/entry resource name; for example, if picture_info
    // is absent, fl_sheet_state is found, id stays at R.id.picture_info and the message names
    // picture_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
