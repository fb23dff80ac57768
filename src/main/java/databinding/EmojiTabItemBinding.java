/*
 * Binds the emoji tab item layout, whose root must be a FrameLayout holding an ImageView for the
 * tab icon. Either inflate overload creates the tree and passes it to bind, which finds the icon
 * by id and wraps root and icon, or throws naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Views of the emoji_tab_item layout.
 */
public final class EmojiTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  private EmojiTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies the root's layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.emoji_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      id = com.zaldanor.R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, so bind only
      // suits this layout's tree.
      return new EmojiTabItemBinding((FrameLayout) rootView, tabIcon);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
