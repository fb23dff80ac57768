/*
 * Finds and holds three RecyclerViews and a title TextView of the emoji_layout layout, keeping the
 * root as a plain View so no root cast is needed. inflate builds the tree without attaching, adds
 * it to the parent when asked, then calls bind. bind throws naming the first required child it
 * cannot find.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the emoji_layout layout.
 */
public final class EmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * recycler, recyclerView and rv are three distinct RecyclerViews, each found by its own id.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private EmojiLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recyclerView = recyclerView;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below is the sole
    // attachment and requires parent to be non-null.
    View root = inflater.inflate(com.zaldanor.R.layout.emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run recycler, recyclerView, rv, title. If recycler is missing, nothing else is
    // searched and the message names recycler.
    missingId: {

      id = com.zaldanor.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored uncast, so the layout root may be any View subclass.
      return new EmojiLayoutBinding(rootView, recycler, recyclerView, rv, title);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
