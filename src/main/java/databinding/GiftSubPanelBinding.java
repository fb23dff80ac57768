/*
 * Gives typed access to the two no-data views and the GiftRecyclerViewPager of the gift_sub_panel
 * layout, whose root is a FrameLayout. inflate creates the tree, optionally adds it to a parent,
 * and then calls bind. bind resolves the three children by id and either builds the binding or
 * throws, naming the absent view. The resulting object only keeps references and changes nothing
 * on the views.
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
import com.business.gift.common.widget.GiftRecyclerViewPager;

/**
 * Views of the gift_sub_panel layout.
 */
public final class GiftSubPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View layoutNoData;

  @NonNull
  public final View layoutPackageNoData;

  @NonNull
  public final GiftRecyclerViewPager rvGift;

  private GiftSubPanelBinding(@NonNull FrameLayout rootView,
      @NonNull View layoutNoData,
      @NonNull View layoutPackageNoData,
      @NonNull GiftRecyclerViewPager rvGift) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutPackageNoData = layoutPackageNoData;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSubPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSubPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here stops the inflater from attaching the root, so the root is not added
    // twice when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_sub_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSubPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id whose view was
    // null. getResourceName turns that id into a readable name for the message.
    missingId: {
      id = com.zaldanor.R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutPackageNoData;
      View layoutPackageNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageNoData == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvGift;
      GiftRecyclerViewPager rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new GiftSubPanelBinding((FrameLayout) rootView, layoutNoData, layoutPackageNoData, rvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
