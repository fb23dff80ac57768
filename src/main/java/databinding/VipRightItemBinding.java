/*
 * Binds the content, count, image and title views of the pay_vip_right_banner_item layout under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and pass its root to bind,
 * which can also be used on a view inflated elsewhere. bind builds the binding only when all four
 * ids are found, and otherwise throws an exception naming the first missing id.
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
 * Views of the pay_vip_right_banner_item layout.
 */
public final class VipRightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private VipRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content,
      @NonNull TextView count,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters without attaching; the addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_vip_right_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRightItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order content, count, image, title, and id is set before each one, so
    // if image and title were both absent, the message names image.
    missingId: {
      id = com.zaldanor.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VipRightItemBinding((ConstraintLayout) rootView, content, count, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
