/*
 * Adds an empty-broadcast mask layout to a parent and binds its two TextViews. inflate inflates
 * the layout straight into the parent and then calls bind on the parent itself. bind looks up each
 * view by id and throws a NullPointerException naming the first one it cannot find. If both views
 * are found it returns the binding, with the parent as root.
 */
package binding;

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
 * Views of the live_empty_broadcast_mask_view layout.
 */
public final class EmptyBroadcastMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView quitButton;

  private EmptyBroadcastMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton,
      @NonNull TextView quitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.quitButton = quitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBroadcastMaskBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked here despite @NonNull, because inflating into a null parent would attach nothing and
    // bind would then fail on a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. The
    // parent, not the inflated layout, is then passed to bind.
    inflater.inflate(com.zaldanor.R.layout.live_empty_broadcast_mask_view, parent);
    // The parent becomes rootView and must be a ConstraintLayout, or the cast in bind fails.
    return bind(parent);
  }

  @NonNull
  public static EmptyBroadcastMaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.quitButton;
      TextView quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      return new EmptyBroadcastMaskBinding((ConstraintLayout) rootView, closeButton, quitButton);
    }
    // Reached only via break; id names whichever of the two views was missing first, checked
    // closeButton then quitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
