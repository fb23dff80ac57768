/*
 * Gives typed access to the views of the high_price layout. inflate builds the view tree and
 * passes its root to bind, which looks up the heart view, the three badge images, the two sparkles
 * and giftW0 by id. bind fails with the resource name of the first id it cannot find. Callers then
 * reach each view through a field instead of repeating lookups.
 */
package com.business.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import com.business.gift.effect.view.GiftHeartView;

/**
 * Views of the high_price layout.
 */
public final class HighPriceBinding implements ViewBinding {
  /**
   * This field is private because getRoot exposes it, and bind's cast requires the layout's top
   * view to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * addHeart on this view does nothing while it has zero width or height, so hearts appear only
   * after it is laid out.
   */
  @NonNull
  public final GiftHeartView heartView;

  @NonNull
  public final ImageView badgeF;

  @NonNull
  public final ImageView badgeG;

  @NonNull
  public final ImageView badgeH;

  @NonNull
  public final ImageView sparkleLeft;

  @NonNull
  public final ImageView sparkleRight;

  @NonNull
  public final ImageView giftW0;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private HighPriceBinding(@NonNull FrameLayout rootView,
      @NonNull GiftHeartView heartView,
      @NonNull ImageView badgeF,
      @NonNull ImageView badgeG,
      @NonNull ImageView badgeH,
      @NonNull ImageView sparkleLeft,
      @NonNull ImageView sparkleRight,
      @NonNull ImageView giftW0) {
    this.rootView = rootView;
    this.heartView = heartView;
    this.badgeF = badgeF;
    this.badgeG = badgeG;
    this.badgeH = badgeH;
    this.sparkleLeft = sparkleLeft;
    this.sparkleRight = sparkleRight;
    this.giftW0 = giftW0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the root's LayoutParams and the view
    // is added by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.high_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block at the first absent id and leaves id holding that id
    // for the message.
    missingId: {
      id = com.zaldanor.R.id.heartView;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. A view with this id but of another class ends in a ClassCastException.
      GiftHeartView heartView = ViewBindings.findChildViewById(rootView, id);
      if (heartView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.badgeF;
      ImageView badgeF = ViewBindings.findChildViewById(rootView, id);
      if (badgeF == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.badgeG;
      ImageView badgeG = ViewBindings.findChildViewById(rootView, id);
      if (badgeG == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.badgeH;
      ImageView badgeH = ViewBindings.findChildViewById(rootView, id);
      if (badgeH == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sparkleLeft;
      ImageView sparkleLeft = ViewBindings.findChildViewById(rootView, id);
      if (sparkleLeft == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sparkleRight;
      ImageView sparkleRight = ViewBindings.findChildViewById(rootView, id);
      if (sparkleRight == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftW0;
      ImageView giftW0 = ViewBindings.findChildViewById(rootView, id);
      if (giftW0 == null) {
        break missingId;
      }

      return new HighPriceBinding((FrameLayout) rootView, heartView, badgeF, badgeG, badgeH, sparkleLeft, sparkleRight, giftW0);
    }
    // getResourceName gives the full package:type/entry name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
