/*
 * Holds the eleven required child views of item_buy_coin. These are a card with product and badge
 * images, count, description and price texts, an original price, a present label with its
 * background, and a limit group with its text. bind checks them in declaration order and
 * constructs the holder only when all are present; otherwise it reports the first id that was not
 * found. The class keeps no other state, so one binding maps to one inflated root.
 */
package app.ui.binding;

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
import androidx.constraintlayout.widget.Group;

/**
 * Views of the item_buy_coin layout.
 */
public final class CoinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  /**
   * A ConstraintLayout nested under the root, separate from rootView, which is the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView limitDescText;

  /**
   * A Group references other views by id in XML, and setting visibility on limitGroup changes all
   * of those views together.
   */
  @NonNull
  public final Group limitGroup;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final ImageView presentBg;

  @NonNull
  public final TextView presentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is a view it
   * found.
   */
  private CoinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout cardView,
      @NonNull TextView countText,
      @NonNull TextView descText,
      @NonNull TextView limitDescText,
      @NonNull Group limitGroup,
      @NonNull TextView originPriceText,
      @NonNull ImageView presentBg,
      @NonNull TextView presentText,
      @NonNull TextView priceText,
      @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.cardView = cardView;
    this.countText = countText;
    this.descText = descText;
    this.limitDescText = limitDescText;
    this.limitGroup = limitGroup;
    this.originPriceText = originPriceText;
    this.presentBg = presentBg;
    this.presentText = presentText;
    this.priceText = priceText;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null here only when attachToParent is false; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(com.zaldanor.R.layout.item_buy_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. The first null breaks out with id still set to that view's id,
    // and the later ids are not looked up.
    missingId: {
      id = com.zaldanor.R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cardView;
      // findChildViewById searches the root's descendants, so cardView matches by id even if it is
      // nested more than one level deep.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.limitDescText;
      TextView limitDescText = ViewBindings.findChildViewById(rootView, id);
      if (limitDescText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.limitGroup;
      Group limitGroup = ViewBindings.findChildViewById(rootView, id);
      if (limitGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.originPriceText;
      TextView originPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originPriceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.presentBg;
      ImageView presentBg = ViewBindings.findChildViewById(rootView, id);
      if (presentBg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.presentText;
      TextView presentText = ViewBindings.findChildViewById(rootView, id);
      if (presentText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Several neighbours share a type, such as the
      // TextViews, so a swap would still compile but would bind a field to the wrong view.
      return new CoinItemBinding((ConstraintLayout) rootView, badgeImage, cardView, countText, descText, limitDescText, limitGroup, originPriceText, presentBg, presentText, priceText, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID:" followed by the resource name, such as
    // package:id/productImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
