/*
 * Inflates the prompt bubble layout into a given parent and collects its arrow and text views.
 * inflate puts the layout into the parent and binds the parent itself, so the parent must be a
 * ConstraintLayout and becomes the root. bind looks up the arrow first, then the text, and throws
 * naming the first one not found.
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
import com.core.uikit.view.UiKitTriangleView;

/**
 * Views of the prompt_bubble_view layout.
 */
public final class PromptBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitTriangleView arrow;

  @NonNull
  public final TextView content;

  private PromptBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitTriangleView arrow,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptBubbleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the layout's views to parent, so bind is given parent rather than the
    // inflater's return value.
    inflater.inflate(com.zaldanor.R.layout.prompt_bubble_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PromptBubbleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the ID that failed, which the message below
    // names.
    missingId: {
      id = com.zaldanor.R.id.arrow;
      UiKitTriangleView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new PromptBubbleBinding((ConstraintLayout) rootView, arrow, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
