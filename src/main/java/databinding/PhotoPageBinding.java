/*
 * Binds the photo_page layout, whose only view is a DragPhotoView that is also the root, so bind
 * needs no id lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.uikit.view.photoview.DragPhotoView;

/**
 * Views of the photo_page layout: one DragPhotoView, which is also the root.
 */
public final class PhotoPageBinding implements ViewBinding {
  @NonNull
  private final DragPhotoView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final DragPhotoView photoView;

  private PhotoPageBinding(@NonNull DragPhotoView rootView, @NonNull DragPhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public DragPhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the inflater returns the DragPhotoView itself, which bind then casts.
    View root = inflater.inflate(com.zaldanor.R.layout.photo_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPageBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the annotation, and fails with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast rather than searched for; any other root type throws ClassCastException.
    DragPhotoView photoView = (DragPhotoView) rootView;
    return new PhotoPageBinding(photoView, photoView);
  }
}
