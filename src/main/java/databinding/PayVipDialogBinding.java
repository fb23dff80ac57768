/*
 * Holds typed references to the nine views of the pay_vip_dialog layout, which sit under a
 * ConstraintLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * looks each view up by id and either returns a filled binding or throws on the first id it cannot
 * find. Once built, a binding never changes, because every field is final and is set only in the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Views of the pay_vip_dialog layout.
 */
public final class PayVipDialogBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, so callers get it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView descView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, after every argument has been found, so no field of a built binding is
   * null.
   */
  private PayVipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView,
      @NonNull Banner banner,
      @NonNull CircleIndicator bannerIndicator,
      @NonNull FrameLayout bannerLayout,
      @NonNull TextView descView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull View overlayView,
      @NonNull TextView priceView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backView = backView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.bannerLayout = bannerLayout;
    this.descView = descView;
    this.loadingView = loadingView;
    this.overlayView = overlayView;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes from the XML are not turned into
    // LayoutParams; whoever adds the root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build fitting LayoutParams, but attach stays false,
    // because inflating with attach true would return the parent instead of the new root that bind
    // needs.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_vip_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the missing view; the order of lookups decides which id is reported when
    // several are absent.
    missingId: {
      id = com.zaldanor.R.id.backView;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bannerIndicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all nine children are present.
      return new PayVipDialogBinding((ConstraintLayout) rootView, backView, banner, bannerIndicator, bannerLayout, descView, loadingView, overlayView, priceView, recyclerView);
    }
    // Only reached by a break; getResourceName turns the int id into a readable name, for example
    // one ending in "id/banner" when backView was found but banner was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
