/*
 * Binds the fragment_gift_effect layout: a root FrameLayout with two required children, an effect
 * container and a close image. Both inflate overloads create the views and hand the root to bind,
 * which looks each child up by id and builds the binding. A missing child raises
 * NullPointerException naming that child's resource.
 */
package giftbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the fragment_gift_effect layout.
 */
public final class GiftEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout effectContainer;

  @NonNull
  public final ImageView closeImage;

  private GiftEffectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout effectContainer,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.effectContainer = effectContainer;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind works on the layout's own root; attachToParent adds it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(giftmodule.R.layout.fragment_gift_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftEffectBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the missing child.
    int id;
    missingId: {
      id = giftmodule.R.id.effectContainer;
      FrameLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = giftmodule.R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new GiftEffectBinding((FrameLayout) rootView, effectContainer, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
