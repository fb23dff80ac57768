/*
 * Binds the uikit_top_float_view layout to two ConstraintLayouts, two ImageViews and three
 * TextViews. Unlike the other bindings shown, inflate puts the layout's views straight into the
 * given parent and then binds the parent itself. The parent therefore acts as the root and must be
 * a RelativeLayout. bind finds the seven children in a fixed order and throws a
 * NullPointerException naming the first missing id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the uikit_top_float_view layout.
 */
public final class TopFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both container and layoutContent are ConstraintLayouts, so only the argument order in bind
   * keeps them apart.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the arguments in bind. Three TextViews and two ImageViews share
   * types, so a swap would not be caught by the compiler.
   */
  private TopFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutContent,
      @NonNull TextView tvContent,
      @NonNull TextView tvNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because this layout is only inflated into an existing
   * parent.
   */
  @NonNull
  public static TopFloatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check throws before any inflation when the @NonNull contract is broken by a
    // caller.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views end up inside
    // parent, and the return value is not needed.
    inflater.inflate(com.zaldanor.R.layout.uikit_top_float_view, parent);
    // Binds the parent rather than an inflated root, so parent must be a RelativeLayout or the
    // cast in bind fails. The lookups search its children, where the views were just added.
    return bind(parent);
  }

  @NonNull
  public static TopFloatBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id that failed. For example, if
    // tvContent is absent, tvNickname and tvTitle are never looked up and the message names
    // tvContent.
    missingId: {
      id = com.zaldanor.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout, which also applies to the
      // parent passed to inflate.
      return new TopFloatBinding((RelativeLayout) rootView, container, ivAvatar, ivIcon, layoutContent, tvContent, tvNickname, tvTitle);
    }
    // Reached only through a break. The id is expanded into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
