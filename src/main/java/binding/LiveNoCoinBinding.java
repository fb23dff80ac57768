/*
 * View binding for a layout whose root is a ConstraintLayout holding four TextViews. inflate adds
 * the layout's views directly into the given parent and then binds against that parent. The parent
 * therefore becomes the binding's root and must be a ConstraintLayout.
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
 * Views of the view_live_no_coin layout.
 */
public final class LiveNoCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private LiveNoCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmText,
      @NonNull TextView countDownText,
      @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.countDownText = countDownText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNoCoinBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null at runtime as well, because the annotation alone does not stop a caller from
    // passing null. The exception message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument overload attaches the inflated views to parent, so the lookups run on
    // parent, not on a separate layout root.
    inflater.inflate(com.zaldanor.R.layout.view_live_no_coin, parent);
    // bind casts parent to ConstraintLayout, so any other parent class throws ClassCastException.
    return bind(parent);
  }

  @NonNull
  public static LiveNoCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id first. For example, if descText is missing after confirmText and
    // countDownText were found, id holds descText's id and titleText is never searched.
    missingId: {
      id = com.zaldanor.R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four TextViews exist.
      return new LiveNoCoinBinding((ConstraintLayout) rootView, confirmText, countDownText, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
