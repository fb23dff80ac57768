/*
 * Binds the item_both_side_text layout, whose root is a LinearLayout, to typed fields for bubble,
 * content, translateContent and state. Both inflate overloads inflate the layout and pass the root
 * to bind, and a root inflated elsewhere can go to bind directly. bind looks the four views up in
 * a fixed order and creates the holder only when all of them are found, so a returned binding
 * never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.stateview.StateTextView;

/**
 * Views of the item_both_side_text layout.
 */
public final class BothSideTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView translateContent;

  @NonNull
  public final StateTextView state;

  private BothSideTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubble,
      @NonNull TextView content,
      @NonNull TextView translateContent,
      @NonNull StateTextView state) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.content = content;
    this.translateContent = translateContent;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BothSideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BothSideTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets its layout params from it, and attaching is done
    // by addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.item_both_side_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BothSideTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID. For
    // example, with bubble present but content absent, the message names a resource ending in
    // id/content and the later lookups never run.
    missingId: {
      id = com.zaldanor.R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.translateContent;
      TextView translateContent = ViewBindings.findChildViewById(rootView, id);
      if (translateContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.state;
      StateTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new BothSideTextBinding((LinearLayout) rootView, bubble, content, translateContent, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
