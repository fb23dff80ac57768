/*
 * Wraps an existing ConstraintLayout as a ViewBinding and looks up no children. Without an inflate
 * method, bind on an already inflated view is the only way to get an instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The layout included by id ResIds.included; its views are not read by the including bindings.
 */
public final class IncludedStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludedStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedStatusBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so null is rejected here by hand; a
    // non-null root of the wrong type still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedStatusBinding((ConstraintLayout) rootView);
  }
}
