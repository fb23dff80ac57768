/*
 * Gives typed access to the itemBg view and the ivGift image of the gift_wall_item layout, rooted
 * at a FrameLayout. Both inflate overloads finish in bind, which looks up the two views under the
 * root and builds the binding from them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Views of the gift_wall_item layout.
 */
public final class GiftWallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemBg;

  @NonNull
  public final ImageView ivGift;

  private GiftWallItemBinding(@NonNull FrameLayout rootView,
      @NonNull View itemBg,
      @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true it is added next, which needs a
    // non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallItemBinding bind(@NonNull View rootView) {
    int id;
    // itemBg is looked up before ivGift, so if both are absent the exception reports itemBg.
    missingId: {
      id = com.zaldanor.R.id.itemBg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new GiftWallItemBinding((FrameLayout) rootView, itemBg, ivGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
