/*
 * Finds the six child views of one conversation row once and keeps them in final fields under a
 * LinearLayout root: an avatar, a head-spread view, a status icon and three TextViews. Callers get
 * a holder from either inflate overload, both ending in bind, or from bind on an already inflated
 * row. bind checks each child in a fixed order and throws naming the first one absent, so every
 * returned holder is complete and is never changed afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UikitHeadSpreadView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the item_conversation layout.
 */
public final class ItemConversationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of any other type fails with
   * ClassCastException before any lookup result is used.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView plAvatar;

  @NonNull
  public final UikitHeadSpreadView headSpreadView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvShare;

  /**
   * Private so that only bind builds instances, and bind passes only views it has confirmed are
   * present.
   */
  private ItemConversationBinding(@NonNull LinearLayout rootView,
      @NonNull UiKitAvatarView plAvatar,
      @NonNull UikitHeadSpreadView headSpreadView,
      @NonNull ImageView ivStatus,
      @NonNull TextView tvNickname,
      @NonNull TextView tvPreview,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.plAvatar = plAvatar;
    this.headSpreadView = headSpreadView;
    this.ivStatus = ivStatus;
    this.tvNickname = tvNickname;
    this.tvPreview = tvPreview;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes do not become layout params
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the row itself rather than the parent; a given
    // parent shapes only the layout params until the addView below.
    View root = inflater.inflate(com.zaldanor.R.layout.item_conversation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go plAvatar, headSpreadView, ivStatus, tvNickname, tvPreview, tvShare, with id set
    // before each, so a break reports the earliest missing one; if ivStatus and tvShare are both
    // absent, the message names ivStatus and tvShare is never searched.
    missingId: {
      id = com.zaldanor.R.id.plAvatar;
      UiKitAvatarView plAvatar = ViewBindings.findChildViewById(rootView, id);
      if (plAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.headSpreadView;
      UikitHeadSpreadView headSpreadView = ViewBindings.findChildViewById(rootView, id);
      if (headSpreadView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so no field of the new holder is null.
      return new ItemConversationBinding((LinearLayout) rootView, plAvatar, headSpreadView, ivStatus, tvNickname, tvPreview, tvShare);
    }
    // Converts the numeric id into its package:type/name form so the exception text says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
