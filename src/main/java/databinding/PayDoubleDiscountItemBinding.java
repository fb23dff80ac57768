/*
 * Binds one item row rooted in a ConstraintLayout: a badge text, an image, original and current
 * price texts, a present tag, a selection view and a count text. inflate builds the tree and calls
 * bind, which looks up the seven children in field order. bind throws a NullPointerException
 * naming the first one absent; otherwise the private constructor stores them in final fields.
 */
package databinding;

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
 * Views of the item_pay_double_discount layout.
 */
public final class PayDoubleDiscountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView presentTag;

  @NonNull
  public final TextView price;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView skuCount;

  private PayDoubleDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeText,
      @NonNull ImageView imageView,
      @NonNull TextView originPrice,
      @NonNull TextView presentTag,
      @NonNull TextView price,
      @NonNull View selectedView,
      @NonNull TextView skuCount) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.imageView = imageView;
    this.originPrice = originPrice;
    this.presentTag = presentTag;
    this.price = price;
    this.selectedView = selectedView;
    this.skuCount = skuCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDoubleDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDoubleDiscountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so root stays the inflated item; with a null parent it also gets no
    // container layout params.
    View root = inflater.inflate(com.zaldanor.R.layout.item_pay_double_discount, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDoubleDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set ahead of every lookup, a break leaves it on the missing child; a layout
      // lacking presentTag and skuCount reports presentTag, the earlier of the two.
      id = com.zaldanor.R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.presentTag;
      TextView presentTag = ViewBindings.findChildViewById(rootView, id);
      if (presentTag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.skuCount;
      TextView skuCount = ViewBindings.findChildViewById(rootView, id);
      if (skuCount == null) {
        break missingId;
      }

      // The root is cast last; if it is not a ConstraintLayout, ClassCastException is thrown even
      // though every child was found.
      return new PayDoubleDiscountItemBinding((ConstraintLayout) rootView, badgeText, imageView, originPrice, presentTag, price, selectedView, skuCount);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
