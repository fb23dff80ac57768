/*
 * Inflates or wraps the bottom_select layout and caches three children: a cancel view typed as
 * plain View, plus two option TextViews. bind checks cancel, firstOption and secondOption in that
 * order and throws a NullPointerException with the first missing resource name.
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
 * Views of the bottom_select layout.
 */
public final class BottomSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only View methods are available on cancel without a cast, unlike the two TextView options.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  private BottomSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancel,
      @NonNull TextView firstOption,
      @NonNull TextView secondOption) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches and requires parent to be
    // non-null.
    View root = inflater.inflate(com.zaldanor.R.layout.bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.firstOption;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      // Example: if cancel and firstOption resolve but secondOption does not, id is
      // R.id.secondOption when the break happens, so the message names secondOption.
      id = com.zaldanor.R.id.secondOption;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root.
      return new BottomSelectBinding((ConstraintLayout) rootView, cancel, firstOption, secondOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
