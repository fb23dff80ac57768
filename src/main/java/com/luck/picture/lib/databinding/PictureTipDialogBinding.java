/*
 * Binds the picture_tip_dialog layout, a FrameLayout root with four TextViews, to typed fields.
 * Both inflate overloads delegate to bind, which looks up each TextView by id in order. The
 * binding is built only when all four are found; otherwise bind throws naming the first missing
 * id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureTipDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvInfo;

  public final TextView tvTitle;

  /**
   * Only bind calls this, so all four TextViews are non-null when stored.
   */
  private PictureTipDialogBinding(FrameLayout rootView, TextView tvCancel, TextView tvConfirm,
      TextView tvInfo, TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToParent false keeps the return value the
    // layout root.
    View root = inflater.inflate(R.layout.picture_tip_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureTipDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Checks tv_cancel, tv_confirm, tv_info, tv_title in that order; if tv_info is missing, id
    // ends at R.id.tv_info and the block is left.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PictureTipDialogBinding((FrameLayout) rootView, tvCancel, tvConfirm, tvInfo,
          tvTitle);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
