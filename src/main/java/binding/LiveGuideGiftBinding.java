/*
 * Binds an already inflated guide-gift view. bind looks up the body, icon and price views in that
 * order and wraps them with the ConstraintLayout root. It stops at the first missing id. Unlike
 * the other view bindings in this package, it has no inflate method, so callers must inflate the
 * layout before calling bind.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the live_guide_gift_view layout (the gift the call screen suggests sending): the
 * pulsing body, the gift's icon and its price.
 */
public final class LiveGuideGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout giftBody;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView priceText;

  private LiveGuideGiftBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout giftBody,
      @NonNull ImageView giftIcon, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.giftBody = giftBody;
    this.giftIcon = giftIcon;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGuideGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if giftIcon is absent, the error names
    // giftIcon's resource and priceText is never looked up.
    missingId: {
      id = com.zaldanor.R.id.giftBody;
      LinearLayout giftBody = ViewBindings.findChildViewById(rootView, id);
      if (giftBody == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new LiveGuideGiftBinding((ConstraintLayout) rootView, giftBody, giftIcon, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
