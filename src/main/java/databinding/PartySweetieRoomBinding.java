/*
 * Holds typed references to the views of a room card rooted in a ConstraintLayout: a background
 * view, the room name, owner and guest avatars and texts, and an SVGA effect view. inflate creates
 * the tree and hands its root to bind. bind resolves the nine children by id in declaration order
 * and builds the binding only when every one is present; the first missing id ends the search with
 * a NullPointerException naming it.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the party_sweetie_room layout.
 */
public final class PartySweetieRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView ownerAvatar;

  @NonNull
  public final TextView ownerNickname;

  @NonNull
  public final ImageView guestAvatar;

  @NonNull
  public final TextView guestNickname;

  @NonNull
  public final TextView guestAge;

  @NonNull
  public final TextView guestFlag;

  /**
   * Last child looked up in bind, so it is only checked after the eight views before it have been
   * found.
   */
  @NonNull
  public final UiKitSVGAImageView liveEffect;

  private PartySweetieRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardBackground,
      @NonNull TextView roomName,
      @NonNull ImageView ownerAvatar,
      @NonNull TextView ownerNickname,
      @NonNull ImageView guestAvatar,
      @NonNull TextView guestNickname,
      @NonNull TextView guestAge,
      @NonNull TextView guestFlag,
      @NonNull UiKitSVGAImageView liveEffect) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.roomName = roomName;
    this.ownerAvatar = ownerAvatar;
    this.ownerNickname = ownerNickname;
    this.guestAvatar = guestAvatar;
    this.guestNickname = guestNickname;
    this.guestAge = guestAge;
    this.guestFlag = guestFlag;
    this.liveEffect = liveEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartySweetieRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given a parent's layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartySweetieRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the returned view; it is then added to
    // parent only when asked.
    View root = inflater.inflate(com.zaldanor.R.layout.party_sweetie_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartySweetieRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so after a break id identifies the child that was not
      // found; a layout lacking guestAge but holding every view before it reports guestAge.
      id = com.zaldanor.R.id.cardBackground;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ownerAvatar;
      ImageView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ownerNickname;
      TextView ownerNickname = ViewBindings.findChildViewById(rootView, id);
      if (ownerNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.guestAvatar;
      ImageView guestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (guestAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.guestNickname;
      TextView guestNickname = ViewBindings.findChildViewById(rootView, id);
      if (guestNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.guestAge;
      TextView guestAge = ViewBindings.findChildViewById(rootView, id);
      if (guestAge == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.guestFlag;
      TextView guestFlag = ViewBindings.findChildViewById(rootView, id);
      if (guestFlag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.liveEffect;
      UiKitSVGAImageView liveEffect = ViewBindings.findChildViewById(rootView, id);
      if (liveEffect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass; a different root type
      // throws ClassCastException.
      return new PartySweetieRoomBinding((ConstraintLayout) rootView, cardBackground, roomName, ownerAvatar, ownerNickname, guestAvatar, guestNickname, guestAge, guestFlag, liveEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
