/*
 * Finds and holds three children of a ConstraintLayout-rooted item: a StateTextView, an ImageView
 * and a plain View. Both inflate overloads end in bind, and bind may also be called on an existing
 * root. bind searches in the order additional, image, placeholder and throws on the first absent
 * one, so a returned holder always has every field set.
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
 * Views of the item_image_left layout.
 */
public final class ImageLeftBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateTextView additional;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a plain View, so any view type with this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View placeholder;

  private ImageLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView additional,
      @NonNull ImageView image,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.additional = additional;
    this.image = image;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not produce layout params and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only guides layout params here; the addView below does the attaching so that bind
    // sees the item's own root.
    View root = inflater.inflate(com.zaldanor.R.layout.item_image_left, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the first failure; if image and
    // placeholder are both missing, the error names image.
    missingId: {
      id = com.zaldanor.R.id.additional;
      StateTextView additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ImageLeftBinding((ConstraintLayout) rootView, additional, image, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
