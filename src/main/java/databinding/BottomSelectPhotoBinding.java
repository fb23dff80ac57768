/*
 * Inflates or wraps the uikit_bottom_select_photo layout and resolves eight TextViews under a
 * ConstraintLayout root into final fields. bind requires every one of them, so removing any from
 * the layout makes binding throw. Lookups run in alphabetical order of the field names. The first
 * missing ID stops the chain with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the uikit_bottom_select_photo layout.
 */
public final class BottomSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumView;

  @NonNull
  public final TextView cameraView;

  /**
   * cancel and cancelView are separate IDs, and bind requires both to exist in the layout.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView choosePhotoView;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  @NonNull
  public final TextView takePhotoView;

  /**
   * Parameters arrive in the same order in which bind looks the views up, and all must be
   * non-null.
   */
  private BottomSelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumView,
      @NonNull TextView cameraView,
      @NonNull TextView cancel,
      @NonNull TextView cancelView,
      @NonNull TextView choosePhotoView,
      @NonNull TextView firstOption,
      @NonNull TextView secondOption,
      @NonNull TextView takePhotoView) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.cameraView = cameraView;
    this.cancel = cancel;
    this.cancelView = cancelView;
    this.choosePhotoView = choosePhotoView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.takePhotoView = takePhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.uikit_bottom_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups; for example, if takePhotoView is the only
    // one absent, the seven earlier lookups succeed and the message names takePhotoView.
    missingId: {
      id = com.zaldanor.R.id.albumView;
      TextView albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cameraView;
      TextView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // Each binding searches only within its own rootView, so an ID name shared with another
      // layout cannot pick up that layout's view.
      id = com.zaldanor.R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.choosePhotoView;
      TextView choosePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotoView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.firstOption;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.secondOption;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.takePhotoView;
      TextView takePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BottomSelectPhotoBinding((ConstraintLayout) rootView, albumView, cameraView, cancel, cancelView, choosePhotoView, firstOption, secondOption, takePhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
