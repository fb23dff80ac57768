/*
 * Wraps the video seat layout: its ConstraintLayout root and the single EvbeRoSeatItemView child.
 * The short inflate overload inflates detached, and the long one may then add the root to a
 * parent. Both hand the root to bind, which throws if the seatView id is absent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.zaldanor.evbero.party.view.EvbeRoSeatItemView;

/**
 * Views of the party_seat_item_video layout.
 */
public final class SeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EvbeRoSeatItemView seatView;

  private SeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EvbeRoSeatItemView seatView) {
    this.rootView = rootView;
    this.seatView = seatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the seat layout itself; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(com.zaldanor.R.layout.party_seat_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.seatView;
      EvbeRoSeatItemView seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SeatItemBinding((ConstraintLayout) rootView, seatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
