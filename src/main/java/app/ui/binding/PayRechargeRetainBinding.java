/*
 * Binds an inflated layout to seven children: four image views and three text views. inflate
 * builds the tree, attaches it to a parent when asked, and passes the root to bind. bind looks up
 * the seven ids in order. It either returns a binding with all seven set or throws for the first
 * one that is absent.
 */
package app.ui.binding;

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
 * Views of the pay_recharge_retain layout.
 */
public final class PayRechargeRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, which has no checked state, so any on/off state has to be kept and shown
   * by calling code.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView freeGreetingsButton;

  @NonNull
  public final ImageView partnerAvatarView;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final ImageView selfAvatarView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind calls it only after all seven lookups return views, so no field is ever null.
   */
  private PayRechargeRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBox,
      @NonNull ImageView closeView,
      @NonNull TextView freeGreetingsButton,
      @NonNull ImageView partnerAvatarView,
      @NonNull TextView rechargeButton,
      @NonNull ImageView selfAvatarView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeView = closeView;
    this.freeGreetingsButton = freeGreetingsButton;
    this.partnerAvatarView = partnerAvatarView;
    this.rechargeButton = rechargeButton;
    this.selfAvatarView = selfAvatarView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until it is placed in a container.
   */
  @NonNull
  public static PayRechargeRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayRechargeRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done here by hand instead of by the inflater, so that root is the layout's own
    // view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_recharge_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRechargeRetainBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, with checkBox and closeView found but
    // freeGreetingsButton missing, it holds the freeGreetingsButton id when control leaves the
    // block.
    int id;
    missingId: {
      id = com.zaldanor.R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.freeGreetingsButton;
      TextView freeGreetingsButton = ViewBindings.findChildViewById(rootView, id);
      if (freeGreetingsButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.partnerAvatarView;
      ImageView partnerAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (partnerAvatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rechargeButton;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfAvatarView;
      ImageView selfAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new PayRechargeRetainBinding((ConstraintLayout) rootView, checkBox, closeView, freeGreetingsButton, partnerAvatarView, rechargeButton, selfAvatarView, titleView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
