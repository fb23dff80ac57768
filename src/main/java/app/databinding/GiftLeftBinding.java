/*
 * Collects the bubble container, gift icon, gift name and gift count of one list item into a
 * holder built once from a LinearLayout root. Creation goes through inflate, which always ends in
 * bind, or through bind on an already inflated view. bind either returns a holder with every field
 * set or throws for the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the item_gift_left layout.
 */
public final class GiftLeftBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout, so a root of any other type fails at that
   * cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftCount;

  private GiftLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubble,
      @NonNull ImageView giftIcon,
      @NonNull TextView giftName,
      @NonNull TextView giftCount) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftCount = giftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot become layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the manual addView below does the attaching,
    // so root is always the item's own root.
    View root = inflater.inflate(com.zaldanor.R.layout.item_gift_left, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLeftBinding bind(@NonNull View rootView) {
    int id;
    // Order is bubble, giftIcon, giftName, giftCount, and id is updated before each search; if
    // giftName and giftCount are both absent, the break happens at giftName and the message names
    // only that view.
    missingId: {
      id = com.zaldanor.R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      // All four views were found by this point, so the holder's fields are all non-null.
      return new GiftLeftBinding((LinearLayout) rootView, bubble, giftIcon, giftName, giftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
