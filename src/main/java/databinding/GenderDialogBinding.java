/*
 * Gives typed access to the gender dialog's confirm text, two option views and their labels. bind
 * resolves the five children in a fixed order and builds the holder only if all exist; both
 * inflate overloads end in bind. The first missing child aborts with an exception that names it.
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
 * Views of the gender_dialog layout.
 */
public final class GenderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView femaleLabel;

  /**
   * Declared as plain View, as is maleOption, so callers get only View members such as click
   * handling and selection state without casting.
   */
  @NonNull
  public final View femaleOption;

  @NonNull
  public final TextView maleLabel;

  @NonNull
  public final View maleOption;

  private GenderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton,
      @NonNull TextView femaleLabel,
      @NonNull View femaleOption,
      @NonNull TextView maleLabel,
      @NonNull View maleOption) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.femaleLabel = femaleLabel;
    this.femaleOption = femaleOption;
    this.maleLabel = maleLabel;
    this.maleOption = maleOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, leaving root layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then calling addView keeps layout params from parent while one code
    // path handles both cases.
    View root = inflater.inflate(com.zaldanor.R.layout.gender_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup skip straight to the error with id still set.
    missingId: {
      id = com.zaldanor.R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.femaleLabel;
      TextView femaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (femaleLabel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.femaleOption;
      View femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.maleLabel;
      TextView maleLabel = ViewBindings.findChildViewById(rootView, id);
      if (maleLabel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.maleOption;
      // maleOption is the last lookup, so reaching the return means all five were found.
      View maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new GenderDialogBinding((ConstraintLayout) rootView, confirmButton, femaleLabel, femaleOption, maleLabel, maleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
