/*
 * Binds a ConstraintLayout that hosts a ViewFlipper. inflate requires a parent, inflates the
 * layout directly into it and then binds that parent, so the parent itself becomes the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the core_common_party_room_game_banner_flipper layout.
 */
public final class PartyRoomGameBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  private PartyRoomGameBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomGameBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added straight into it rather than into
    // a new root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.zaldanor.R.layout.core_common_party_room_game_banner_flipper, parent);
    // parent, not a newly inflated view, is searched for the flipper and becomes the root of the
    // binding.
    return bind(parent);
  }

  @NonNull
  public static PartyRoomGameBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The cast needs parent to be a ConstraintLayout, otherwise ClassCastException is thrown
      // here.
      return new PartyRoomGameBannerBinding((ConstraintLayout) rootView, flipper);
    }
    // id still holds the lookup that failed, so the message names the flipper id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
