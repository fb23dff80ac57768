/*
 * Binds the msg_select_call layout to seven typed child references: three plain Views, two
 * ImageViews and two TextViews, all under a ConstraintLayout root. Callers either inflate through
 * one of the two inflate overloads or pass an already inflated root straight to bind; both paths
 * end in bind. bind resolves every child by ID in a fixed order and fails fast with a
 * NullPointerException naming the first one absent. Apart from the stored references the object
 * keeps no state, and getRoot returns the same root that bind received.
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

/**
 * Views of the msg_select_call layout.
 */
public final class MsgSelectCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View clVideoCall;

  @NonNull
  public final View clVoiceCall;

  @NonNull
  public final ImageView ivVideoDisabled;

  @NonNull
  public final ImageView ivVoiceDisabled;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final TextView tvVoiceTip;

  private MsgSelectCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnCancel,
      @NonNull View clVideoCall,
      @NonNull View clVoiceCall,
      @NonNull ImageView ivVideoDisabled,
      @NonNull ImageView ivVoiceDisabled,
      @NonNull TextView tvVideoTip,
      @NonNull TextView tvVoiceTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clVideoCall = clVideoCall;
    this.clVoiceCall = clVoiceCall;
    this.ivVideoDisabled = ivVideoDisabled;
    this.ivVoiceDisabled = ivVoiceDisabled;
    this.tvVideoTip = tvVideoTip;
    this.tvVoiceTip = tvVoiceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSelectCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSelectCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater only borrows the parent's layout params;
    // attachment happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(com.zaldanor.R.layout.msg_select_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSelectCallBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and a missing child skips all later ones. If, say,
    // clVoiceCall is absent, btnCancel and clVideoCall have already been found, id still holds
    // R.id.clVoiceCall when the break happens, and getResourceName turns it into the name shown in
    // the exception.
    missingId: {
      id = com.zaldanor.R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clVideoCall;
      View clVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCall == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clVoiceCall;
      View clVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceCall == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivVideoDisabled;
      // findChildViewById is generic, so a child with this ID that is not an ImageView raises
      // ClassCastException on this assignment rather than yielding null.
      ImageView ivVideoDisabled = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDisabled == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivVoiceDisabled;
      ImageView ivVoiceDisabled = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDisabled == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvVideoTip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvVoiceTip;
      TextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast means a root of any other class fails here even after every
      // child was found.
      return new MsgSelectCallBinding((ConstraintLayout) rootView, btnCancel, clVideoCall, clVoiceCall, ivVideoDisabled, ivVoiceDisabled, tvVideoTip, tvVoiceTip);
    }
    // Only reached through a break, so id is the ID of the failed lookup and never the ID of a
    // child that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
