/*
 * Inflates the props item layout and exposes eleven of its child views beside the root
 * ConstraintLayout. The inflate overloads build the view tree, optionally add it to a parent, and
 * always finish in bind. bind looks each child up by ID in field order and stops at the first one
 * that is absent, throwing an exception that names it. Only when all eleven are found does it
 * build the holder, whose fields never change afterwards.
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
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the props_item layout.
 */
public final class PropsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  /**
   * contentLayout, itemLayout, previewLayout, propsLayout and statusView are declared as plain
   * View, so callers must cast to use any container-specific methods.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final View itemLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivProps;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final View previewLayout;

  @NonNull
  public final View propsLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvName;

  private PropsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull View contentLayout,
      @NonNull View itemLayout,
      @NonNull ImageView ivBackground,
      @NonNull ImageView ivPreview,
      @NonNull ImageView ivProps,
      @NonNull ImageView ivSelected,
      @NonNull View previewLayout,
      @NonNull View propsLayout,
      @NonNull View statusView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.ivBackground = ivBackground;
    this.ivPreview = ivPreview;
    this.ivProps = ivProps;
    this.ivSelected = ivSelected;
    this.previewLayout = previewLayout;
    this.propsLayout = propsLayout;
    this.statusView = statusView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the inflater can take layout params from parent without
    // adding the root; the addView below handles attachment and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.props_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; for example, if ivProps and tvName are both missing,
    // only ivProps is reported because the block exits at the first null with id still set to it.
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.itemLayout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivProps;
      ImageView ivProps = ViewBindings.findChildViewById(rootView, id);
      if (ivProps == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.previewLayout;
      View previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.propsLayout;
      View propsLayout = ViewBindings.findChildViewById(rootView, id);
      if (propsLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-ID message.
      return new PropsItemBinding((ConstraintLayout) rootView, avatarView, contentLayout, itemLayout, ivBackground, ivPreview, ivProps, ivSelected, previewLayout, propsLayout, statusView, tvName);
    }
    // getResourceName converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
