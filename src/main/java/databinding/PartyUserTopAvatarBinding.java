/*
 * Binds a FrameLayout item holding an avatar image and a rank icon image. Only the three-argument
 * inflate exists, so callers pass a parent, which may be null, and an attach flag. bind resolves
 * avatar and then rankIcon, throwing with the first missing id's name.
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
 * Views of the item_party_room_user_top_avatar layout (one of a room's top three members).
 */
public final class PartyUserTopAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView rankIcon;

  private PartyUserTopAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView rankIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rankIcon = rankIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyUserTopAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only if attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(com.zaldanor.R.layout.item_party_room_user_top_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyUserTopAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar is checked first, so if both images are absent the error names avatar.
      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new PartyUserTopAvatarBinding((FrameLayout) rootView, avatar, rankIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
