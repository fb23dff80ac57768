/*
 * Holds the label TextView and the EditText of the parameter_item layout under its
 * ConstraintLayout root. Both inflate overloads route the freshly inflated root through bind. bind
 * looks up the two children by ID in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the parameter_item layout.
 */
public final class ParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyLabel;

  @NonNull
  public final EditText valueInput;

  private ParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyLabel,
      @NonNull EditText valueInput) {
    this.rootView = rootView;
    this.keyLabel = keyLabel;
    this.valueInput = valueInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParameterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout params; the manual addView
    // that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.parameter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing child; if keyLabel is
    // absent, valueInput is never searched and the message reports keyLabel.
    missingId: {
      id = com.zaldanor.R.id.keyLabel;
      TextView keyLabel = ViewBindings.findChildViewById(rootView, id);
      if (keyLabel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.valueInput;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and getRoot later returns that same
      // instance.
      return new ParameterItemBinding((ConstraintLayout) rootView, keyLabel, valueInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
