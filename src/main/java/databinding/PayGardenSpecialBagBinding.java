/*
 * Binds a ConstraintLayout screen that holds several texts, a close image, a MagicIndicator, a
 * ViewPager, a loading view, a FrameLayout and an SVGA image view. inflate produces the view tree
 * and forwards its root to bind, which finds the eleven children by id in declaration order. Only
 * when all are found does the private constructor run, so a caller holding a binding can use every
 * field without null checks; otherwise the first missing id is reported in a NullPointerException.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the pay_garden_special_bag layout.
 */
public final class PayGardenSpecialBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView imageClose;

  /**
   * MagicIndicator comes from the net.lucode.hackware library and is looked up like any other
   * child view.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout scaleView;

  @NonNull
  public final UiKitSVGAImageView svgImage;

  /**
   * Uses the androidx.viewpager ViewPager, not ViewPager2; this binding sets no adapter or
   * listener, so that setup is left to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so every instance has passed the eleven checks in bind.
   */
  private PayGardenSpecialBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBar,
      @NonNull TextView descText,
      @NonNull TextView discountText,
      @NonNull ImageView imageClose,
      @NonNull MagicIndicator indicator,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView originPriceText,
      @NonNull TextView priceText,
      @NonNull FrameLayout scaleView,
      @NonNull UiKitSVGAImageView svgImage,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.descText = descText;
    this.discountText = discountText;
    this.imageClose = imageClose;
    this.indicator = indicator;
    this.loadingView = loadingView;
    this.originPriceText = originPriceText;
    this.priceText = priceText;
    this.scaleView = scaleView;
    this.svgImage = svgImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayGardenSpecialBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayGardenSpecialBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps root as the new view; parent, when present, only provides layout
    // params.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_garden_special_bag, parent, false);
    if (attachToParent) {
      // When attachToParent is true parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayGardenSpecialBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the labelled break leaves the failing id behind; for
      // example, a tree that has bottomBar through loadingView but no originPriceText reports
      // originPriceText and never checks priceText or later views.
      id = com.zaldanor.R.id.bottomBar;
      TextView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.originPriceText;
      TextView originPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originPriceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.scaleView;
      FrameLayout scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgImage;
      UiKitSVGAImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven children exist.
      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise ClassCastException is thrown
      // after the lookups.
      return new PayGardenSpecialBagBinding((ConstraintLayout) rootView, bottomBar, descText, discountText, imageClose, indicator, loadingView, originPriceText, priceText, scaleView, svgImage, viewPager);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
