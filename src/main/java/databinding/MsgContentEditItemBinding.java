/*
 * Finds two TextViews, button and text, under a ConstraintLayout root and keeps them in final
 * fields. inflate builds the tree, optionally adds it to a parent and passes it to bind, which
 * checks both views in order and either returns the binding or throws a NullPointerException
 * naming the missing id.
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
 * Views of the msg_content_edit_item layout.
 */
public final class MsgContentEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView text;

  private MsgContentEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgContentEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false give a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgContentEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets parent provide layout params while adding is
    // decided next.
    View root = inflater.inflate(com.zaldanor.R.layout.msg_content_edit_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgContentEditItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so it names the missing view after a break.
    int id;
    missingId: {
      id = com.zaldanor.R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a ConstraintLayout root.
      return new MsgContentEditItemBinding((ConstraintLayout) rootView, button, text);
    }
    // With both views absent, the message names button, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
