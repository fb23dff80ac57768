/*
 * Finds and holds the single RecyclerView of the emoji_gif_view layout, keeping the root as a
 * plain View. inflate creates the tree and passes it to bind, which throws naming
 * R.id.recyclerView if that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the emoji_gif_view layout.
 */
public final class EmojiGifBinding implements ViewBinding {
  /**
   * Typed as View, so bind stores any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private EmojiGifBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.emoji_gif_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      id = com.zaldanor.R.id.recyclerView;
      // Only children of rootView are searched; if rootView is not a ViewGroup, this returns null
      // and bind throws.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EmojiGifBinding(rootView, recyclerView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
