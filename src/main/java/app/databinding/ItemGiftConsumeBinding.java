/*
 * Holds the gift ImageView and consume TextView of one ConstraintLayout-rooted item, found once
 * and kept in final fields. Both inflate overloads end in bind, which can also wrap an existing
 * view. bind either returns a holder with both fields set or throws naming the first child it
 * could not find.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the item_gift_consume layout.
 */
public final class ItemGiftConsumeBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvConsume;

  private ItemGiftConsumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift,
      @NonNull TextView tvConsume) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvConsume = tvConsume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here; the manual addView below does the attaching
    // and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.item_gift_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftConsumeBinding bind(@NonNull View rootView) {
    int id;
    // ivGift is searched first, so if both children are missing, the break comes at ivGift and the
    // message names only ivGift.
    missingId: {
      id = com.zaldanor.R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConsume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ItemGiftConsumeBinding((ConstraintLayout) rootView, ivGift, tvConsume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
