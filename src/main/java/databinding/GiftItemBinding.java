/*
 * Binds one gift list cell: an item layout, image and animation views, several count and
 * description texts, box and series images, a validity text, a lock container and a package count.
 * inflate creates the cell and bind resolves all twelve children in a fixed order, building the
 * holder only when none is missing. On the first null lookup it throws an exception naming that
 * id. Fields are final, so a holder stays tied to the one view hierarchy it was bound to.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the gift_list_item layout.
 */
public final class GiftItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; a FrameLayout, so children can overlap.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout giftItemLayout;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final UiKitSVGAImageView giftEffectView;

  @NonNull
  public final TextView giftItemDesc;

  @NonNull
  public final TextView giftItemNumber;

  @NonNull
  public final TextView giftLeftTopNum;

  @NonNull
  public final TextView giftItemExclusiveDesc;

  @NonNull
  public final ImageView giftIvBox;

  @NonNull
  public final ImageView giftIvSeries;

  @NonNull
  public final TextView giftValidDays;

  /**
   * Exposed as a FrameLayout, so FrameLayout members are reachable without a cast.
   */
  @NonNull
  public final FrameLayout giftItemLock;

  @NonNull
  public final TextView giftPackageCount;

  /**
   * Twelve child parameters in the same order as the lookups in bind.
   */
  private GiftItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout giftItemLayout,
      @NonNull ImageView giftImg,
      @NonNull UiKitSVGAImageView giftEffectView,
      @NonNull TextView giftItemDesc,
      @NonNull TextView giftItemNumber,
      @NonNull TextView giftLeftTopNum,
      @NonNull TextView giftItemExclusiveDesc,
      @NonNull ImageView giftIvBox,
      @NonNull ImageView giftIvSeries,
      @NonNull TextView giftValidDays,
      @NonNull FrameLayout giftItemLock,
      @NonNull TextView giftPackageCount) {
    this.rootView = rootView;
    this.giftItemLayout = giftItemLayout;
    this.giftImg = giftImg;
    this.giftEffectView = giftEffectView;
    this.giftItemDesc = giftItemDesc;
    this.giftItemNumber = giftItemNumber;
    this.giftLeftTopNum = giftLeftTopNum;
    this.giftItemExclusiveDesc = giftItemExclusiveDesc;
    this.giftIvBox = giftIvBox;
    this.giftIvSeries = giftIvSeries;
    this.giftValidDays = giftValidDays;
    this.giftItemLock = giftItemLock;
    this.giftPackageCount = giftPackageCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless cell; a list container would usually use the three-argument form so
    // layout params come from the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from it without attaching;
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path names the child that failed.
    int id;
    // Each lookup that returns null jumps past the return to the exception code.
    missingId: {
      id = com.zaldanor.R.id.giftItemLayout;
      LinearLayout giftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftItemLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftEffectView;
      // Each lookup searches only the descendants of rootView; the root itself never matches.
      UiKitSVGAImageView giftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftItemDesc;
      TextView giftItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftItemDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftItemNumber;
      TextView giftItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftItemNumber == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftLeftTopNum;
      TextView giftLeftTopNum = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftTopNum == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftItemExclusiveDesc;
      TextView giftItemExclusiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftItemExclusiveDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIvBox;
      ImageView giftIvBox = ViewBindings.findChildViewById(rootView, id);
      if (giftIvBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIvSeries;
      ImageView giftIvSeries = ViewBindings.findChildViewById(rootView, id);
      if (giftIvSeries == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftValidDays;
      TextView giftValidDays = ViewBindings.findChildViewById(rootView, id);
      if (giftValidDays == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftItemLock;
      // Lookups continue in field order; one missing here skips giftPackageCount entirely.
      FrameLayout giftItemLock = ViewBindings.findChildViewById(rootView, id);
      if (giftItemLock == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftPackageCount;
      TextView giftPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (giftPackageCount == null) {
        break missingId;
      }

      // Reached only after all twelve children are found; throws ClassCastException if the root is
      // not a FrameLayout.
      return new GiftItemBinding((FrameLayout) rootView, giftItemLayout, giftImg, giftEffectView, giftItemDesc, giftItemNumber, giftLeftTopNum, giftItemExclusiveDesc, giftIvBox, giftIvSeries, giftValidDays, giftItemLock, giftPackageCount);
    }
    // For example, if giftIvSeries is absent, id holds R.id.giftIvSeries and the exception names
    // it; later children go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
