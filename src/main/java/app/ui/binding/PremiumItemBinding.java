/*
 * Binds the four text views of one layout to final fields for fast, typed access. inflate builds
 * the view tree and passes its root to bind, or a caller binds an existing tree directly. bind
 * looks up the texts in declaration order and throws on the first one that is missing, so a
 * returned holder always has all four set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the pay_premium_item layout.
 */
public final class PremiumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView priceText;

  private PremiumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText,
      @NonNull TextView descText,
      @NonNull TextView originPriceText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.countText = countText;
    this.descText = descText;
    this.originPriceText = originPriceText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params for that parent; the
    // flag decides whether addView attaches it afterwards.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when a search fails the break carries that view's
    // id to the error below; if descText and priceText are both absent, descText is reported.
    missingId: {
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

      // All four texts were found; the root must also be a ConstraintLayout or this cast throws.
      return new PremiumItemBinding((ConstraintLayout) rootView, countText, descText, originPriceText, priceText);
    }
    // The error text carries the missing view's full resource name, resolved from the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
