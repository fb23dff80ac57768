/*
 * Finds and holds the emoji TextView and footer View of the emoji_list_item layout under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which checks the two
 * children in order and throws naming the first missing one.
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
 * Views of the emoji_list_item layout.
 */
public final class EmojiListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiText;

  /**
   * Typed as a plain View, so any view with the footer id satisfies the lookup.
   */
  @NonNull
  public final View footer;

  private EmojiListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emojiText,
      @NonNull View footer) {
    this.rootView = rootView;
    this.emojiText = emojiText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation; with attachToParent true the root is added once afterwards,
    // and parent must be non-null.
    View root = inflater.inflate(com.zaldanor.R.layout.emoji_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.emojiText;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a ConstraintLayout.
      return new EmojiListItemBinding((ConstraintLayout) rootView, emojiText, footer);
    }
    // id still holds the failed lookup's id, either emojiText or footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
