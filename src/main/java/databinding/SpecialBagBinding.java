/*
 * Holds typed references to the views of the pay_special_bag layout, whose root is a FrameLayout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up bagImage and
 * then bannerView, and it creates the binding only when both are found.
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
import com.youth.banner.Banner;

/**
 * Views of the pay_special_bag layout.
 */
public final class SpecialBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bagImage;

  @NonNull
  public final Banner bannerView;

  private SpecialBagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bagImage,
      @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.bagImage = bagImage;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout params for the
    // root. The view is then added by hand below, so it is attached at most once.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_special_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialBagBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block leaves the first missing
    // view's id for the error message.
    missingId: {
      id = com.zaldanor.R.id.bagImage;
      ImageView bagImage = ViewBindings.findChildViewById(rootView, id);
      if (bagImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, even if both
      // children were found.
      return new SpecialBagBinding((FrameLayout) rootView, bagImage, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
