/*
 * Gives typed access to the eight child views of the coin_transfer_dialog layout under a
 * ConstraintLayout root. Both inflate overloads create the tree and hand it to bind, which looks
 * the ids up in field order and builds the binding only when every one is present. A missing id
 * ends the lookups at once with an exception naming it, so a returned binding never holds a null
 * field.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the coin_transfer_dialog layout.
 */
public final class CoinTransferDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView idText;

  /**
   * An EditText, so its text is editable and read through getText; the binding itself adds no
   * listeners or input rules.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView nameText;

  /**
   * Private, so a binding exists only after bind found all eight views.
   */
  private CoinTransferDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView balanceText,
      @NonNull ImageView clearImage,
      @NonNull ImageView closeImage,
      @NonNull TextView confirmButton,
      @NonNull TextView idText,
      @NonNull EditText inputEdit,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.balanceText = balanceText;
    this.clearImage = clearImage;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.idText = idText;
    this.inputEdit = inputEdit;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinTransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's own root; a non-null parent
    // only shapes the LayoutParams.
    View root = inflater.inflate(com.zaldanor.R.layout.coin_transfer_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinTransferDialogBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it naming the id that was not found.
    int id;
    missingId: {
      id = com.zaldanor.R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the ConstraintLayout cast comes last and
      // throws ClassCastException for a root of another type.
      return new CoinTransferDialogBinding((ConstraintLayout) rootView, avatarImage, balanceText, clearImage, closeImage, confirmButton, idText, inputEdit, nameText);
    }
    // The message uses the resource name of the first missing id in lookup order, for example
    // confirmButton if avatarImage through closeImage were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
