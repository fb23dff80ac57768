/*
 * Wraps the reward_item layout: an icon, name and count texts, a content text and a container view
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the
 * five children in fixed order and throws naming the first missing id, so no returned field is
 * null.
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
 * Views of the reward_item layout.
 */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers use View methods here without depending on the layout's
   * concrete widget.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private RewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View container,
      @NonNull TextView content,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached, using parent only for layout params, and added by hand when
   * attachToParent is true; a null parent is fine only when attachToParent is false.
   */
  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves the missing id in it. Example: if tvCount
    // is absent, container, content and ivIcon were found and thrown away, and the message names
    // tvCount.
    missingId: {
      id = com.zaldanor.R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout here makes a root of another type fail with
      // ClassCastException.
      return new RewardItemBinding((ConstraintLayout) rootView, container, content, ivIcon, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
