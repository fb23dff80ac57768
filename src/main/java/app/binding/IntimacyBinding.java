/*
 * Holds the two views of the intimacy_activity_view layout. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each child by id in turn and stops at the first missing
 * one, turning that id into its resource name for the error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.stateview.StateTextView;

/**
 * Views of the intimacy_activity_view layout.
 */
public final class IntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intimacyText;

  @NonNull
  public final StateTextView statusButton;

  private IntimacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView intimacyText,
      @NonNull StateTextView statusButton) {
    this.rootView = rootView;
    this.intimacyText = intimacyText;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntimacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always gets the layout root
    // itself.
    View root = inflater.inflate(com.zaldanor.R.layout.intimacy_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntimacyBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id still holding the id that was not
    // found.
    missingId: {
      id = com.zaldanor.R.id.intimacyText;
      TextView intimacyText = ViewBindings.findChildViewById(rootView, id);
      if (intimacyText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusButton;
      StateTextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout, or this cast throws.
      return new IntimacyBinding((ConstraintLayout) rootView, intimacyText, statusButton);
    }
    // getResourceName gives the package:id/name form, such as <package>:id/statusButton, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
