/*
 * Inflates or binds the sheet container layout. Its single named view, flSheet, is the FrameLayout
 * root itself, so bind does no child lookups and both fields end up pointing to one view.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.R;

import androidx.viewbinding.ViewBinding;

public final class PictureFragmentSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. The layout root carries the fl_sheet identifier.
   */
  @NonNull
  public final FrameLayout flSheet;

  private PictureFragmentSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSheet) {
    this.rootView = rootView;
    this.flSheet = flSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFragmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFragmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so bind receives the inflated root. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.picture_fragment_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFragmentSheetBinding bind(@NonNull View rootView) {
    // A null root would cast without error, so this check stops a binding from being built with
    // null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout flSheet = (FrameLayout) rootView;

    return new PictureFragmentSheetBinding((FrameLayout) rootView, flSheet);
  }
}
