/*
 * Binds one VIP right row: an icon, its text and a divider. The inflate overloads produce the
 * row's root and pass it to bind. bind resolves the three children in order and either constructs
 * the binding or throws with the first missing id's resource name.
 */
package binding;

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
 * Views of the pay_vip_right_row layout.
 */
public final class VipRightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  private VipRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView,
      @NonNull View divider,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.divider = divider;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach set to false, so bind always
    // gets the layout root; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_vip_right_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRightItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, with id left holding that id; e.g. a missing divider is
      // reported and imageView is never looked up.
      id = com.zaldanor.R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new VipRightItemBinding((ConstraintLayout) rootView, contentView, divider, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
