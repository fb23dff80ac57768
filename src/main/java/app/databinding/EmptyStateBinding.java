/*
 * Binds the state_empty layout, which has a ConstraintLayout root, to typed fields for a button,
 * an icon and two message texts. Both inflate overloads inflate the layout and then call bind,
 * which also works on a root inflated elsewhere. bind looks up the four views in a fixed order and
 * returns the binding only if all of them exist; otherwise it throws for the first one missing.
 */
package app.databinding;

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
import com.core.uikit.view.stateview.StateTextView;

/**
 * Views of the state_empty layout.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateTextView button;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subMessage;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView button,
      @NonNull TextView emptyMessage,
      @NonNull ImageView icon,
      @NonNull TextView subMessage) {
    this.rootView = rootView;
    this.button = button;
    this.emptyMessage = emptyMessage;
    this.icon = icon;
    this.subMessage = subMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params from the parent, and
    // addView below attaches it; attachToParent true with a null parent fails there.
    View root = inflater.inflate(com.zaldanor.R.layout.state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first view that was not found.
    // Example: with button and emptyMessage found but icon missing, the message names icon and
    // subMessage is never checked.
    missingId: {
      id = com.zaldanor.R.id.button;
      StateTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.subMessage;
      TextView subMessage = ViewBindings.findChildViewById(rootView, id);
      if (subMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; with any other root type it throws
      // ClassCastException rather than the missing-view error.
      return new EmptyStateBinding((ConstraintLayout) rootView, button, emptyMessage, icon, subMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
