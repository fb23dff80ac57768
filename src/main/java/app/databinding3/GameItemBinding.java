/*
 * Inflates or wraps an item_request_game row and exposes its five child views as final fields,
 * typed as the layout declares them. inflate builds the view tree without attaching it, adds it to
 * the parent only on request, and hands it to bind. bind looks up each child by id and builds the
 * binding only if all of them exist. A binding never changes once built; callers reach the row
 * through getRoot and the public fields.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_request_game layout: a game row of the request dialog (imageView, nameView)
 * and of the badge list (icon, titleText, badgeCountText).
 */
public final class GameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView badgeCountText;

  private GameItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView nameView, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView badgeCountText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.icon = icon;
    this.titleText = titleText;
    this.badgeCountText = badgeCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated row itself rather than parent, while parent still
    // supplies layout params. Attaching is done by hand below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.item_request_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the first missing view breaks out with id still
    // naming it. The throw below reports only that one id, even when later views are missing too.
    missingId: {
      id = com.zaldanor.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.badgeCountText;
      TextView badgeCountText = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so binding a view whose root is another class throws
      // ClassCastException here.
      return new GameItemBinding((LinearLayout) rootView, imageView, nameView, icon, titleText,
          badgeCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
