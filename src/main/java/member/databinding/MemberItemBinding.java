/*
 * View-binding holder for the member_item layout. bind looks up the avatar image, the mic frame,
 * the mic icon and the mic count text under a given root, then keeps them together with that root,
 * which must be a ConstraintLayout. inflate always inflates detached and adds the view to parent
 * itself when asked, so both cases go through the same bind.
 */
package member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the member_item layout.
 */
public final class MemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutMic;

  @NonNull
  public final ImageView ivMicIcon;

  @NonNull
  public final TextView tvMicNumber;

  private MemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull FrameLayout layoutMic,
      @NonNull ImageView ivMicIcon,
      @NonNull TextView tvMicNumber) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutMic = layoutMic;
    this.ivMicIcon = ivMicIcon;
    this.tvMicNumber = tvMicNumber;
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
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(com.zaldanor.R.layout.member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. A full success returns from inside, so the code after the block runs only when a
    // view is missing.
    missingId: {
      id = com.zaldanor.R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutMic;
      FrameLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivMicIcon;
      ImageView ivMicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMicIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvMicNumber;
      TextView tvMicNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMicNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all four lookups have succeeded.
      return new MemberItemBinding((ConstraintLayout) rootView, ivAvatar, layoutMic, ivMicIcon, tvMicNumber);
    }
    // If, for example, no child has R.id.layoutMic, id still holds that id, and the message ends
    // with its resource name in package:id/layoutMic form, naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
