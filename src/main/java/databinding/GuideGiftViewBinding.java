/*
 * Gives typed access to the gift icon, the price text and the send text of the guide_gift_view
 * layout. The three-argument inflate builds the tree, adds it to the parent only on request, and
 * passes the root to bind. bind finds giftIcon, giftPrice and sendGift and returns a binding
 * holding all three, or throws naming the first one it could not find.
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
 * Views of the guide_gift_view layout.
 */
public final class GuideGiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView sendGift;

  private GuideGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftIcon,
      @NonNull TextView giftPrice,
      @NonNull TextView sendGift) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftPrice = giftPrice;
    this.sendGift = sendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false. The caller must add getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.guide_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideGiftViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one throw site serve every lookup. A missing view breaks out with id
    // still set to that view's id.
    missingId: {
      id = com.zaldanor.R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftPrice;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendGift;
      TextView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new GuideGiftViewBinding((ConstraintLayout) rootView, giftIcon, giftPrice, sendGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
