/*
 * View binding for one admin entry in the room's admin list. It wraps a LinearLayout root with an
 * inner LinearLayout, an avatar, nickname and nation TextViews, and role, wealth-level and rank
 * images. Unlike the other view bindings here, it offers only the three-argument inflate. inflate
 * builds the item_party_room_adm layout and passes the root to bind. bind looks up the seven
 * children in declaration order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.room.UiKitAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_party_room_adm layout (one admin of the room's admin list).
 */
public final class AdmItemBinding implements ViewBinding {
  /**
   * The item's outer view, returned by getRoot. It is distinct from layoutItem, which is a child
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout looked up by id. It is the first view bind checks, so a layout lacking
   * it fails before any other lookup.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final ImageView ivRank;

  /**
   * Private, so only bind creates instances, and only after all seven children were found
   * non-null.
   */
  private AdmItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem, @NonNull UiKitAvatarView avatarView, @NonNull TextView tvNickname, @NonNull ImageView ivRole, @NonNull ImageView ivWealthLevel, @NonNull TextView tvNation, @NonNull ImageView ivRank) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.avatarView = avatarView;
    this.tvNickname = tvNickname;
    this.ivRole = ivRole;
    this.ivWealthLevel = ivWealthLevel;
    this.tvNation = tvNation;
    this.ivRank = ivRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. Callers must supply the parent and the attach flag themselves;
   * there is no no-parent shortcut.
   */
  @NonNull
  public static AdmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is handled below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(com.zaldanor.R.layout.item_party_room_adm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that was not
    // found. For example, if ivRole and ivRank are both absent, the error names ivRole, which is
    // checked first.
    missingId: {
      id = com.zaldanor.R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.avatarView;
      // A view with this id but of a class other than UiKitAvatarView fails here with
      // ClassCastException rather than the missing-view error.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivRole;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvNation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivRank;
      // Last lookup; reaching the return below means every field will be non-null.
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException if the given view is not a LinearLayout.
      return new AdmItemBinding((LinearLayout) rootView, layoutItem, avatarView, tvNickname, ivRole, ivWealthLevel, tvNation, ivRank);
    }
    // Reached only through a break. getResourceName converts the stored id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
