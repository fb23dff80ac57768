/*
 * Holds the three views of a batch list item: an inner container, an icon and a count text.
 * inflate creates the item and passes it to bind, which requires all three descendants and throws
 * naming the first one absent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the gift_batch_item layout.
 */
public final class GiftBatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a descendant distinct from rootView, since the lookup skips the root, even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  private GiftBatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer,
      @NonNull ImageView iconImage,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.iconImage = iconImage;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_batch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBatchItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set.
    missingId: {
      id = com.zaldanor.R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a LinearLayout.
      return new GiftBatchItemBinding((LinearLayout) rootView, itemContainer, iconImage, countText);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
