/*
 * Binds the item_card_appointment_video layout to typed fields for a free-tag image and two text
 * views under a ConstraintLayout root. Inflating with either overload ends in bind, and bind also
 * serves a root inflated by other code. The three views are found in a fixed order, and the first
 * one missing raises an exception naming its ID, so no half-filled binding is returned.
 */
package app.databinding;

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

/**
 * Views of the item_card_appointment_video layout.
 */
public final class CardAppointmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFreeTag;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvCountdown;

  private CardAppointmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFreeTag,
      @NonNull TextView tvAppoint,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivFreeTag = ivFreeTag;
    this.tvAppoint = tvAppoint;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppointmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAppointmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView call, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(com.zaldanor.R.layout.item_card_appointment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAppointmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any null lookup breaks out, and id still holds the
    // ID of the view that was not found. For example, with ivFreeTag and tvAppoint found but
    // tvCountdown missing, the message names the tvCountdown resource.
    missingId: {
      id = com.zaldanor.R.id.ivFreeTag;
      ImageView ivFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeTag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAppoint;
      TextView tvAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppoint == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException
      // here, not the missing-view error.
      return new CardAppointmentVideoBinding((ConstraintLayout) rootView, ivFreeTag, tvAppoint, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
