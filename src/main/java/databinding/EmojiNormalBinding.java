/*
 * Finds and holds a LinearLayout container and a placeholder View of the emoji_normal layout, with
 * the root kept as a plain View. inflate builds the tree and passes it to bind. bind throws naming
 * container or placeholder, whichever is first found missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;

/**
 * Views of the emoji_normal layout.
 */
public final class EmojiNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View placeholder;

  private EmojiNormalBinding(@NonNull View rootView,
      @NonNull LinearLayout container,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.container = container;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attachToParent true then adds the root to parent, which must be
    // non-null.
    View root = inflater.inflate(com.zaldanor.R.layout.emoji_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiNormalBinding bind(@NonNull View rootView) {
    int id;
    // container is checked before placeholder, so if both are missing the message names container.
    missingId: {

      id = com.zaldanor.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root is stored uncast, so any View works as the root as long as both children exist
      // below it.
      return new EmojiNormalBinding(rootView, container, placeholder);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
