/*
 * Keeps an ImageView and a StateTextView from one ConstraintLayout-rooted item in final fields
 * after finding them once. Callers inflate through either overload, both of which end in bind, or
 * bind an existing view. bind checks the image first and the text second, and throws naming the
 * first one missing instead of returning a partial holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.uikit.view.stateview.StateTextView;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the item_image_additional layout.
 */
public final class ImageAdditionalBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StateTextView tvAdditional;

  private ImageAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull StateTextView tvAdditional) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAdditional = tvAdditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to build layout
    // params against, and no attaching happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root; a given parent contributes
    // only layout params until the manual addView below.
    View root = inflater.inflate(com.zaldanor.R.layout.item_image_additional, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAdditionalBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when both views are missing the break comes at ivImage
    // and the message names ivImage, not tvAdditional.
    missingId: {
      id = com.zaldanor.R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAdditional;
      StateTextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      // Both children were found by now, so neither field is null.
      return new ImageAdditionalBinding((ConstraintLayout) rootView, ivImage, tvAdditional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
