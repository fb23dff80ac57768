/*
 * Wraps a ConstraintLayout root and its single StateTextView. inflate builds the tree, optionally
 * adds it to a parent and passes it to bind, which checks for the one view and either returns the
 * binding or throws a NullPointerException with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.uikit.view.stateview.StateTextView;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the msg_content_item layout.
 */
public final class MsgContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateTextView text;

  private MsgContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params without adding
    // the root yet.
    View root = inflater.inflate(com.zaldanor.R.layout.msg_content_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgContentItemBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure path can only ever report the text id.
    int id;
    missingId: {
      id = com.zaldanor.R.id.text;
      StateTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new MsgContentItemBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
