/*
 * Inflates or wraps the party_game_banner_item layout, whose FrameLayout root holds two
 * ImageViews, and resolves both into fields through bind. Lookups run staticIcon first, then
 * gifIcon, and the first one missing aborts binding with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Views of the party_game_banner_item layout.
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView staticIcon;

  @NonNull
  public final ImageView gifIcon;

  private BannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView staticIcon,
      @NonNull ImageView gifIcon) {
    this.rootView = rootView;
    this.staticIcon = staticIcon;
    this.gifIcon = gifIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens in the addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(com.zaldanor.R.layout.party_game_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.staticIcon;
      ImageView staticIcon = ViewBindings.findChildViewById(rootView, id);
      if (staticIcon == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the message accurate: if staticIcon exists but
      // gifIcon does not, the exception names gifIcon.
      id = com.zaldanor.R.id.gifIcon;
      ImageView gifIcon = ViewBindings.findChildViewById(rootView, id);
      if (gifIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching getRoot's return type.
      return new BannerItemBinding((FrameLayout) rootView, staticIcon, gifIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
