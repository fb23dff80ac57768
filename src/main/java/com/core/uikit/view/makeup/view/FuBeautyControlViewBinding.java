/*
 * Gives typed access to the views of the beauty panel layout by looking each one up once under a
 * root view. Callers then reach the icon, accent text, seek bar, touch image, tab view, scroll
 * area, box group with its six boxes, filter list and reset button without searching again. The
 * constructor is private, so bind is the way to get an instance. bind looks up fifteen views in a
 * fixed order and passes them, with the root, to that constructor. If any lookup fails, bind
 * throws rather than return a partly filled binding.
 */
package com.core.uikit.view.makeup.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.makeup.beautypanel.FuTouchStateImageView;
import com.core.uikit.view.makeup.view.seekbar.DiscreteSeekBar;

/**
 * Views of the fu_beauty_control_view layout (the FaceUnity beauty panel), merged into
 * FuBeautyControlView.
 */
public final class FuBeautyControlViewBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the LinearLayout it was cast to; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView beautyIcon;

  @NonNull
  public final TextView accentText;

  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final FuTouchStateImageView touchStateImage;

  @NonNull
  public final FuTabView tabView;

  @NonNull
  public final HorizontalScrollView skinBeautyLayout;

  @NonNull
  public final BeautyBoxGroup beautyBoxGroup;

  @NonNull
  public final BeautyBox firstBeautyBox;

  @NonNull
  public final BeautyBox secondBeautyBox;

  @NonNull
  public final BeautyBox thirdBeautyBox;

  @NonNull
  public final BeautyBox fourthBeautyBox;

  @NonNull
  public final BeautyBox fifthBeautyBox;

  @NonNull
  public final BeautyBox sixthBeautyBox;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView resetButton;

  /**
   * Only stores its arguments; every check that a view exists happens in bind before this runs.
   */
  private FuBeautyControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView beautyIcon,
      @NonNull TextView accentText,
      @NonNull DiscreteSeekBar seekBar,
      @NonNull FuTouchStateImageView touchStateImage,
      @NonNull FuTabView tabView,
      @NonNull HorizontalScrollView skinBeautyLayout,
      @NonNull BeautyBoxGroup beautyBoxGroup,
      @NonNull BeautyBox firstBeautyBox,
      @NonNull BeautyBox secondBeautyBox,
      @NonNull BeautyBox thirdBeautyBox,
      @NonNull BeautyBox fourthBeautyBox,
      @NonNull BeautyBox fifthBeautyBox,
      @NonNull BeautyBox sixthBeautyBox,
      @NonNull RecyclerView filterRecycler,
      @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.beautyIcon = beautyIcon;
    this.accentText = accentText;
    this.seekBar = seekBar;
    this.touchStateImage = touchStateImage;
    this.tabView = tabView;
    this.skinBeautyLayout = skinBeautyLayout;
    this.beautyBoxGroup = beautyBoxGroup;
    this.firstBeautyBox = firstBeautyBox;
    this.secondBeautyBox = secondBeautyBox;
    this.thirdBeautyBox = thirdBeautyBox;
    this.fourthBeautyBox = fourthBeautyBox;
    this.fifthBeautyBox = fifthBeautyBox;
    this.sixthBeautyBox = sixthBeautyBox;
    this.filterRecycler = filterRecycler;
    this.resetButton = resetButton;
  }

  /**
   * Returns the same root view that bind received, so callers can attach or measure the panel as
   * one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each child is found with ViewBindings.findChildViewById under rootView and then checked for
   * null. The first null leaves the labeled block, so the exception names that view. The lookup's
   * result is typed by its generic return. A view whose class differs from the local's type
   * therefore fails with ClassCastException at the assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public static FuBeautyControlViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // A break from this block skips the return and falls through to the throw below. Only the path
    // on which all fifteen lookups succeed returns a binding.
    missingId: {
      // Lookups run in layout field order; when several views are absent, the message names the
      // first in this order.
      id = com.zaldanor.R.id.beautyIcon;
      ImageView beautyIcon = ViewBindings.findChildViewById(rootView, id);
      if (beautyIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.accentText;
      TextView accentText = ViewBindings.findChildViewById(rootView, id);
      if (accentText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.seekBar;
      DiscreteSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.touchStateImage;
      FuTouchStateImageView touchStateImage = ViewBindings.findChildViewById(rootView, id);
      if (touchStateImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tabView;
      FuTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.skinBeautyLayout;
      HorizontalScrollView skinBeautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinBeautyLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beautyBoxGroup;
      BeautyBoxGroup beautyBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (beautyBoxGroup == null) {
        break missingId;
      }

      // Each box is searched anywhere under rootView. Nothing here checks that it sits inside
      // beautyBoxGroup.
      id = com.zaldanor.R.id.firstBeautyBox;
      BeautyBox firstBeautyBox = ViewBindings.findChildViewById(rootView, id);
      if (firstBeautyBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.secondBeautyBox;
      BeautyBox secondBeautyBox = ViewBindings.findChildViewById(rootView, id);
      if (secondBeautyBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.thirdBeautyBox;
      BeautyBox thirdBeautyBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdBeautyBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.fourthBeautyBox;
      BeautyBox fourthBeautyBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthBeautyBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.fifthBeautyBox;
      BeautyBox fifthBeautyBox = ViewBindings.findChildViewById(rootView, id);
      if (fifthBeautyBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sixthBeautyBox;
      BeautyBox sixthBeautyBox = ViewBindings.findChildViewById(rootView, id);
      if (sixthBeautyBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast needs rootView itself to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FuBeautyControlViewBinding((LinearLayout) rootView, beautyIcon, accentText, seekBar, touchStateImage, tabView, skinBeautyLayout, beautyBoxGroup, firstBeautyBox, secondBeautyBox, thirdBeautyBox, fourthBeautyBox, fifthBeautyBox, sixthBeautyBox, filterRecycler, resetButton);
    }
    // getResourceName turns the id of the first absent view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view produces a NullPointerException, whichever one it is, with the resource
    // name appended to the fixed text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
