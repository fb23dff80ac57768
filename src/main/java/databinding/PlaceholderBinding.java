/*
 * Inflates the placeholder layout directly into a caller-supplied parent and collects its five
 * child views into one holder. inflate adds the layout's contents to the parent and then hands the
 * parent itself to bind, so the parent becomes the root and must be a FrameLayout. bind looks up
 * each required child by ID in a fixed order and either builds the holder or throws, naming the
 * first ID it could not find.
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
import android.widget.TextView;

/**
 * Views of the uikit_placeholder_view layout.
 */
public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btPlaceholder;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvPlaceholderSub;

  @NonNull
  public final View vPlaceholder;

  private PlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btPlaceholder,
      @NonNull ImageView ivPlaceHolder,
      @NonNull TextView tvPlaceholder,
      @NonNull TextView tvPlaceholderSub,
      @NonNull View vPlaceholder) {
    this.rootView = rootView;
    this.btPlaceholder = btPlaceholder;
    this.ivPlaceHolder = ivPlaceHolder;
    this.tvPlaceholder = tvPlaceholder;
    this.tvPlaceholderSub = tvPlaceholderSub;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" even for callers that ignore the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than the inflater's return value.
    inflater.inflate(com.zaldanor.R.layout.uikit_placeholder_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so the
    // code after it reports that one; with btPlaceholder and ivPlaceHolder both absent, only
    // btPlaceholder is named.
    missingId: {
      id = com.zaldanor.R.id.btPlaceholder;
      TextView btPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btPlaceholder == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPlaceHolder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPlaceholderSub;
      TextView tvPlaceholderSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderSub == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vPlaceholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // The cast runs only after all five children were found and throws ClassCastException if the
      // root is not a FrameLayout.
      return new PlaceholderBinding((FrameLayout) rootView, btPlaceholder, ivPlaceHolder, tvPlaceholder, tvPlaceholderSub, vPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
