/*
 * Binds the seven required child views of a game guide dialog layout rooted in a RelativeLayout.
 * Either inflate overload builds the view tree from the layout resource and calls bind; the
 * one-argument form passes no parent and does not attach. bind looks up the description, cancel,
 * confirm, game icon, countdown, start and close views in that order, and the first absent one
 * ends the search with a NullPointerException naming its ID. With all seven found, the private
 * constructor stores them in final fields, so a returned binding never holds a null view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the party_user_game_guide_dialog layout.
 */
public final class GameGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Plain TextView; any countdown text shown here is set by code outside this binding.
   */
  @NonNull
  public final TextView tvCountdown;

  /**
   * Held as a LinearLayout rather than a Button, so the start action sits on a container whose own
   * children are not bound here.
   */
  @NonNull
  public final LinearLayout btnStart;

  @NonNull
  public final ImageView btnClose;

  private GameGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuideDesc,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull ImageView ivGameIcon,
      @NonNull TextView tvCountdown,
      @NonNull LinearLayout btnStart,
      @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.tvGuideDesc = tvGuideDesc;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.ivGameIcon = ivGameIcon;
    this.tvCountdown = tvCountdown;
    this.btnStart = btnStart;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller owns where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, using the parent only for layout parameters; adding to
    // it is decided just below.
    View root = inflater.inflate(com.zaldanor.R.layout.party_user_game_guide_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to the single error path after it, keeping id
    // on the missing view.
    missingId: {
      id = com.zaldanor.R.id.tvGuideDesc;
      TextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnStart;
      LinearLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Checked last, so a missing close button is reported only when the six views before it were
      // all found.
      id = com.zaldanor.R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new GameGuideDialogBinding((RelativeLayout) rootView, tvGuideDesc, tvCancel, tvConfirm, ivGameIcon, tvCountdown, btnStart, btnClose);
    }
    // getResourceName yields the ID's package:type/name string, so the message names the missing
    // view, for example btnStart, rather than giving its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
