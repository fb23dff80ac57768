/*
 * Holds typed references to the two child views of the msg_emoji layout so callers skip repeated
 * ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each child by ID, stops at the first one missing, and casts the root to ConstraintLayout before
 * storing everything in final fields.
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
 * Views of the msg_emoji layout.
 */
public final class MsgEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emojiContainer;

  @NonNull
  public final TextView emojiText;

  private MsgEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emojiContainer,
      @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiContainer = emojiContainer;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while
    // attachment is left to the explicit addView below; when attachToParent is true the parent
    // must be non-null for that call.
    View root = inflater.inflate(com.zaldanor.R.layout.msg_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labeled block
    // leaves id naming the first child not found. For example, if emojiContainer is found but
    // emojiText is not, id holds R.id.emojiText, and the exception message carries that resource's
    // full name.
    missingId: {
      id = com.zaldanor.R.id.emojiContainer;
      View emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emojiText;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only succeeds on a tree whose top-level view
      // is one.
      return new MsgEmojiBinding((ConstraintLayout) rootView, emojiContainer, emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
