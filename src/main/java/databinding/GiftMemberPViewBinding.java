/*
 * Gives typed access to the avatar image and the desc, nickname and panelName text views of the
 * gift_member_pview layout. Inflating builds the layout tree and then runs bind on its root. bind
 * resolves the four views in a fixed order and builds the instance only when all are present. The
 * fields are final, so a binding always refers to the views of the one tree it was made from.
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
 * Views of the gift_member_pview layout.
 */
public final class GiftMemberPViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView panelName;

  private GiftMemberPViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView desc,
      @NonNull TextView nickname,
      @NonNull TextView panelName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.nickname = nickname;
    this.panelName = panelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftMemberPViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftMemberPViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.gift_member_pview, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftMemberPViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, desc, nickname, panelName. If desc and nickname were both absent, the
    // break at desc fires first and the message names only desc.
    missingId: {
      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.panelName;
      TextView panelName = ViewBindings.findChildViewById(rootView, id);
      if (panelName == null) {
        break missingId;
      }

      return new GiftMemberPViewBinding((ConstraintLayout) rootView, avatar, desc, nickname, panelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
