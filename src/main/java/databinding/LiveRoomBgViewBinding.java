/*
 * Binds party_live_room_bg_view, a merge layout whose single ImageView is inflated straight into a
 * caller-supplied parent. Because of that, inflate always attaches to the parent, and the
 * binding's root is the parent itself rather than a view of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the party_live_room_bg_view layout (a merge layout: its views sit in the parent).
 */
public final class LiveRoomBgViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  private LiveRoomBgViewBinding(@NonNull View rootView, @NonNull ImageView background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No attachToParent flag and no parent-less overload exist, because a merge layout can only be
   * inflated into an existing parent.
   */
  @NonNull
  public static LiveRoomBgViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, placing the merged ImageView
    // directly in it.
    inflater.inflate(com.zaldanor.R.layout.party_live_room_bg_view, parent);
    // Binds the parent, so getRoot returns that parent and background is searched among its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static LiveRoomBgViewBinding bind(@NonNull View rootView) {
    int id = com.zaldanor.R.id.background;
    ImageView background = ViewBindings.findChildViewById(rootView, id);
    if (background == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No cast here: the root can be any view that contains the background image.
    return new LiveRoomBgViewBinding(rootView, background);
  }
}
