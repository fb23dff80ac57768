/*
 * Binds one inflated item layout to two text views, an image view and a StateTextView. The root is
 * inflated, optionally added to a parent, then passed to bind. bind resolves the four children in
 * order and throws on the first one that is absent.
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
import com.core.uikit.view.stateview.StateTextView;

/**
 * Views of the gift_item layout.
 */
public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView priceText;

  /**
   * The local in bind is typed as StateTextView, so a view of another class under this id ends in
   * a ClassCastException at that assignment.
   */
  @NonNull
  public final StateTextView statusText;

  private GiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText,
      @NonNull ImageView giftImage,
      @NonNull TextView priceText,
      @NonNull StateTextView statusText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.giftImage = giftImage;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here with attach set to false gives the root the parent's layout params
    // without adding it; the optional addView below does the adding.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusText;
      StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new GiftItemBinding((ConstraintLayout) rootView, contentText, giftImage, priceText, statusText);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, it
    // holds the statusText id when the first three views exist but the last does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
