/*
 * Wraps the inflated party_item_member_avatar tree so callers reach its FrameLayout root and its
 * single ImageView without repeating lookups. Both inflate overloads inflate the layout and pass
 * the root to bind, which finds the image by id, checks it and builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the party_item_member_avatar layout (one avatar of a member row).
 */
public final class ItemMemberAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Private, so instances come only from bind, after the image lookup has been checked.
   */
  private ItemMemberAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
    // view is then added by hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_item_member_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberAvatarBinding bind(@NonNull View rootView) {
    int id = com.zaldanor.R.id.avatarImage;
    ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
    // A null lookup means the inflated tree has no avatarImage id; getResourceName turns the int
    // id into a readable resource name for the message.
    if (avatarImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the given root is not a FrameLayout.
    return new ItemMemberAvatarBinding((FrameLayout) rootView, avatarImage);
  }
}
