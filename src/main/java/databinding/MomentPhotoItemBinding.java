/*
 * Resolves six child views under a ConstraintLayout root, a mask view, three ImageViews and two
 * TextViews, and keeps them in final fields. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind, which checks each view in field order. The first missing view
 * ends binding with a NullPointerException carrying its resource name; otherwise the binding holds
 * every view non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the moment_photo_item layout.
 */
public final class MomentPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View fullMask;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private MomentPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fullMask,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivMoment,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fullMask = fullMask;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivMoment = ivMoment;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false produce a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params without adding
    // it yet.
    View root = inflater.inflate(com.zaldanor.R.layout.moment_photo_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPhotoItemBinding bind(@NonNull View rootView) {
    // Assigning id before every lookup keeps the missing view's id available after the break.
    int id;
    missingId: {
      id = com.zaldanor.R.id.fullMask;
      View fullMask = ViewBindings.findChildViewById(rootView, id);
      if (fullMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivMoment;
      ImageView ivMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivMoment == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the root to be a
      // ConstraintLayout.
      return new MomentPhotoItemBinding((ConstraintLayout) rootView, fullMask, ivAdd, ivDelete, ivMoment, tvDesc, tvTitle);
    }
    // Lookups go in field order, so with both ivDelete and tvTitle absent the message names
    // ivDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
