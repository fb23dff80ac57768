/*
 * Gives typed access to the three child views of the comment_input layout under a ConstraintLayout
 * root. The inflate overloads create the tree and pass its root to bind, which builds the binding
 * only when all three ids are found and otherwise throws with the first missing one.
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
 * Views of the comment_input layout.
 */
public final class CommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * An EditText; the binding only exposes it and attaches no listeners or input rules.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView sendButton;

  private CommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull EditText inputEdit,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.inputEdit = inputEdit;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(com.zaldanor.R.layout.comment_input, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the error path; id still holds the failing id at that point.
    missingId: {
      id = com.zaldanor.R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the ConstraintLayout cast comes last and
      // throws ClassCastException for a root of another type.
      return new CommentInputBinding((ConstraintLayout) rootView, avatarImage, inputEdit, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
