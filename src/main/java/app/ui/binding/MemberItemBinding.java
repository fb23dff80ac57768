/*
 * Binds an inflated list-item layout to six child views: two image views, two text views and two
 * plain views. Creation runs inflate, then optional attachment to a parent, then bind. bind looks
 * up every child in the listed order and either builds the instance or throws for the first
 * missing id.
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
 * Views of the pay_member_item layout.
 */
public final class MemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  /**
   * Declared only as View, so bind accepts any view class under this id. Callers must cast before
   * using anything beyond the View API.
   */
  @NonNull
  public final View sclNumber;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Also typed as plain View, so it gets the same loose type check as sclNumber.
   */
  @NonNull
  public final View stvChat;

  @NonNull
  public final TextView whatsappText;

  /**
   * The private constructor leaves bind as the one place where instances are made, after all six
   * null checks.
   */
  private MemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView nicknameText,
      @NonNull View sclNumber,
      @NonNull ImageView statusIcon,
      @NonNull View stvChat,
      @NonNull TextView whatsappText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.sclNumber = sclNumber;
    this.statusIcon = statusIcon;
    this.stvChat = stvChat;
    this.whatsappText = whatsappText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater, which keeps the returned view as the item
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sclNumber;
      View sclNumber = ViewBindings.findChildViewById(rootView, id);
      if (sclNumber == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.stvChat;
      View stvChat = ViewBindings.findChildViewById(rootView, id);
      if (stvChat == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.whatsappText;
      TextView whatsappText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type throws
      // here even when all six children exist.
      return new MemberItemBinding((ConstraintLayout) rootView, avatarImage, nicknameText, sclNumber, statusIcon, stvChat, whatsappText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
