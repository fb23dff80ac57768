/*
 * Binds the two TextViews of the main_photo_dialog layout under a ConstraintLayout root. Both
 * inflate overloads lead to bind, which finds actionButton, then cancelButton. It either returns a
 * binding holding them or throws naming the first missing id.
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
 * Views of the main_photo_dialog layout.
 */
public final class MainPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView cancelButton;

  private MainPhotoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the layout root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static MainPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always passed to the inflater as false; attachment happens afterwards through
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MainPhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.main_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPhotoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the last lookup tried, so the error message below names exactly the
    // view that was not found.
    missingId: {
      id = com.zaldanor.R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // bind accepts any View, but this cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new MainPhotoDialogBinding((ConstraintLayout) rootView, actionButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
