/*
 * Binds the baseView, iconView and titleView views of the ui_kit_image_text layout. Unlike a
 * layout with its own root, inflate adds the layout's views directly into the given parent and
 * then binds that parent. The parent itself therefore becomes the binding's root and must be a
 * LinearLayout.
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
 * Views of the ui_kit_image_text layout.
 */
public final class UiKitImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private UiKitImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseView,
      @NonNull ImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiKitImageTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at once because it is both the target of inflation and the view
    // that is bound below.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate root is kept;
    // bind searches parent's children for the ids instead.
    inflater.inflate(com.zaldanor.R.layout.ui_kit_image_text, parent);
    return bind(parent);
  }

  @NonNull
  public static UiKitImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.baseView;
      LinearLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is handed any other
      // view type.
      return new UiKitImageTextBinding((LinearLayout) rootView, baseView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
