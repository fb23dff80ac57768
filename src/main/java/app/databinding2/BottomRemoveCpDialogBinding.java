/*
 * Binds a bottom confirmation dialog layout: inflate creates the view, and bind finds four views
 * by id under the root and wraps them with the root in an immutable binding. Lookups run in a
 * fixed order. The first id that is not found ends the search and raises an exception naming that
 * resource, so callers either get a fully populated binding or an exception.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the member_bottom_remove_cp_dialog layout.
 */
public final class BottomRemoveCpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final UiKitLoadingView loadingView;

  private BottomRemoveCpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull TextView confirmButton,
      @NonNull TextView descriptionText,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRemoveCpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRemoveCpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only contributes layout params; with
    // attachToParent true and a null parent, the addView call below fails.
    View root = inflater.inflate(com.zaldanor.R.layout.member_bottom_remove_cp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRemoveCpDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the error path reads it after a break, so the
    // assignment must stay ahead of each lookup.
    int id;
    missingId: {
      id = com.zaldanor.R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // For example, if cancelButton is found but confirmButton is not, the break leaves id set to
      // confirmButton and the exception reports that name.
      id = com.zaldanor.R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Casting the root requires the inflated layout's top view to be a ConstraintLayout; any
      // other type throws ClassCastException instead of the missing-view exception.
      return new BottomRemoveCpDialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton, descriptionText, loadingView);
    }
    // Reached only through a break, so id is always the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
