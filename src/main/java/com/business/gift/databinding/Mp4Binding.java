/*
 * Wraps the mp4 layout, whose one bound child is the ViewStub videoStub. bind finds the stub below
 * the root, and when it is absent it throws with the id's resource name.
 */
package com.business.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.view.ViewStub;

/**
 * Views of the mp4 layout.
 */
public final class Mp4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub leaves the hierarchy once it is inflated, so this field keeps pointing at the stub
   * and never at the views it inflates.
   */
  @NonNull
  public final ViewStub videoStub;

  private Mp4Binding(@NonNull FrameLayout rootView,
      @NonNull ViewStub videoStub) {
    this.rootView = rootView;
    this.videoStub = videoStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mp4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here, and the root is added separately below.
    View root = inflater.inflate(com.zaldanor.R.layout.mp4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mp4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.videoStub;
      ViewStub videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new Mp4Binding((FrameLayout) rootView, videoStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
