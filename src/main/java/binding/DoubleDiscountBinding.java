/*
 * Wraps one discount item layout as a ViewBinding with one final field per required child view.
 * inflate creates the view unattached, optionally adds it to the parent and passes it to bind.
 * bind looks up each of the six required views in turn and stops at the first one missing. If all
 * are found it builds the binding; otherwise it throws a NullPointerException that names the
 * missing view's resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the double_discount_item layout.
 */
public final class DoubleDiscountBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout presentRow;

  @NonNull
  public final TextView presentText;

  @NonNull
  public final TextView priceText;

  private DoubleDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText,
      @NonNull TextView descText,
      @NonNull ImageView imageView,
      @NonNull LinearLayout presentRow,
      @NonNull TextView presentText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.countText = countText;
    this.descText = descText;
    this.imageView = imageView;
    this.presentRow = presentRow;
    this.presentText = presentText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached view whose root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(com.zaldanor.R.layout.double_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleDiscountBinding bind(@NonNull View rootView) {
    // Holds the id of the view looked up most recently, so after a break it names the view that
    // was not found.
    int id;
    // Any break leaves the block and skips the return, so the code after the block runs only when
    // some view is missing.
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

      id = com.zaldanor.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.presentRow;
      LinearLayout presentRow = ViewBindings.findChildViewById(rootView, id);
      if (presentRow == null) {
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

      // rootView must be a ConstraintLayout; a different root class throws a ClassCastException
      // here even when all six children exist.
      return new DoubleDiscountBinding((ConstraintLayout) rootView, countText, descText, imageView, presentRow, presentText, priceText);
    }
    // Example: if countText is found but descText is not, id still holds descText's id. The
    // message then carries that resource name, and the remaining four views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
