/*
 * Gives typed access to five views of the invite_chat layout: the btnChat and clContainer views,
 * two avatar images and the tvContent text. Both inflate overloads create the tree and hand its
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the five views in
 * order and builds the binding only when every lookup succeeds, so no public field is ever null.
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
 * Views of the invite_chat layout.
 */
public final class InviteChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnChat;

  @NonNull
  public final View clContainer;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivOtherAvatar;

  @NonNull
  public final TextView tvContent;

  private InviteChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnChat,
      @NonNull View clContainer,
      @NonNull ImageView ivMyAvatar,
      @NonNull ImageView ivOtherAvatar,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.clContainer = clContainer;
    this.ivMyAvatar = ivMyAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it. Attaching is done below, only on
    // request, and then parent must not be null.
    View root = inflater.inflate(com.zaldanor.R.layout.invite_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteChatBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If ivMyAvatar and tvContent were both
    // absent, the break at ivMyAvatar fires first and tvContent is never searched.
    missingId: {
      id = com.zaldanor.R.id.btnChat;
      View btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clContainer;
      View clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivMyAvatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivOtherAvatar;
      ImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new InviteChatBinding((ConstraintLayout) rootView, btnChat, clContainer, ivMyAvatar, ivOtherAvatar, tvContent);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
