/*
 * Binds the nickname dialog: inflate builds a LinearLayout root, and bind resolves six required
 * children, failing on the first one missing. These are a title, an EditText for the name, two
 * more text views, and cancel and finish buttons. The binding only holds references; reading the
 * EditText or wiring the buttons is left to the code that owns the dialog.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the nickname dialog (dialog_nickname).
 */
public final class DialogNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView modifyTip;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView finishButton;

  /**
   * Called only from bind, once all six children are known to be non-null.
   */
  private DialogNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull EditText nameInput, @NonNull TextView lengthText, @NonNull TextView modifyTip, @NonNull TextView cancelButton, @NonNull TextView finishButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.lengthText = lengthText;
    this.modifyTip = modifyTip;
    this.cancelButton = cancelButton;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the dialog root; parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_nickname, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    // Records each id before its lookup. Lookups go title_text, name_input, length_text,
    // modify_tip, cancel_button, finish_button, so with name_input and finish_button both missing,
    // the error names name_input.
    int id;
    missingId: {
      id = com.zaldanor.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.name_input;
      // A view of another type under name_input fails here with ClassCastException, as the result
      // is assigned to EditText.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.length_text;
      TextView lengthText = ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.modify_tip;
      TextView modifyTip = ViewBindings.findChildViewById(rootView, id);
      if (modifyTip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.finish_button;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // Casting the root throws if the layout root is not a LinearLayout.
      return new DialogNicknameBinding((LinearLayout) rootView, titleText, nameInput, lengthText, modifyTip, cancelButton, finishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
