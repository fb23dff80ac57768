/*
 * Binds the view_party_room_game_banner_item layout into a parent that the caller supplies, which
 * unlike the other bindings has no root of its own. inflate adds the layout's views directly under
 * parent and then binds parent itself. bind looks up eight children by ID in order, fails on the
 * first missing one, and casts the given root to ConstraintLayout. As a result getRoot returns the
 * caller's parent, and the binding never creates or owns a separate root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Views of the view_party_room_game_banner_item layout.
 */
public final class PartyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final View clickArea;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView typeIcon;

  private PartyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar,
      @NonNull ImageView bgImage,
      @NonNull View clickArea,
      @NonNull LinearLayout container,
      @NonNull Group group,
      @NonNull ImageView icon,
      @NonNull TextView message,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgImage = bgImage;
    this.clickArea = clickArea;
    this.container = container;
    this.group = group;
    this.icon = icon;
    this.message = message;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit check makes a null parent fail right away with the message "parent" instead of
    // failing later inside the inflater or the cast.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so whatever the layout declares is
    // added beneath parent and no new root is returned to keep.
    inflater.inflate(com.zaldanor.R.layout.view_party_room_game_banner_item, parent);
    // Binding parent rather than an inflated root works because findChildViewById searches
    // parent's children, which now include the newly added views.
    return bind(parent);
  }

  @NonNull
  public static PartyBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If parent already contains an earlier view with the same ID, findChildViewById returns
      // whichever child it reaches first in parent's child order.
      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.group;
      // Group is a ConstraintLayout helper; it is looked up by ID like any child and must be
      // present for bind to succeed.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // parent acts as the root, so it must be a ConstraintLayout for this cast; the fields then
      // reference views living inside the caller's own container.
      return new PartyBannerBinding((ConstraintLayout) rootView, avatar, bgImage, clickArea, container, group, icon, message, typeIcon);
    }
    // id holds the first ID whose lookup failed, for example R.id.group when the five earlier
    // children were found but the Group was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
