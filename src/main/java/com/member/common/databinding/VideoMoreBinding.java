/*
 * Binds the member_video_more_dialog layout to its cancel and confirm text views: inflate loads
 * the layout and bind looks both up by id, returning a binding only when both exist. The root is
 * cast to LinearLayout, so the layout's root must be one.
 */
package com.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the member_video_more_dialog layout.
 */
public final class VideoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private VideoMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.member_video_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the missing view, for example
    // confirm when only cancel is found.
    missingId: {
      id = com.zaldanor.R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new VideoMoreBinding((LinearLayout) rootView, cancel, confirm);
    }
    // Resolves the leftover id to its resource name so the thrown exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
