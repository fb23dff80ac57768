/*
 * Holds the image, the count text and the selection indicator of the party_config_item layout
 * under a LinearLayout root. Only one inflate form exists, so callers always state a parent and an
 * attach flag. That form, like a direct call to bind, ends in the same ID lookup, which throws on
 * the first missing child and otherwise casts the root to LinearLayout.
 */
package databinding;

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
 * Views of the party_config_item layout (one mic layout choice).
 */
public final class PartyConfigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView configImage;

  @NonNull
  public final TextView micCountText;

  @NonNull
  public final View selectedIndicator;

  private PartyConfigItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView configImage,
      @NonNull TextView micCountText, @NonNull View selectedIndicator) {
    this.rootView = rootView;
    this.configImage = configImage;
    this.micCountText = micCountText;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false; adding to parent
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.party_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyConfigItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go configImage, micCountText, selectedIndicator; a missing micCountText leaves id as
    // R.id.micCountText and skips selectedIndicator.
    missingId: {
      id = com.zaldanor.R.id.configImage;
      ImageView configImage = ViewBindings.findChildViewById(rootView, id);
      if (configImage == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.micCountText;
      TextView micCountText = ViewBindings.findChildViewById(rootView, id);
      if (micCountText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.selectedIndicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }
      // The root must be a LinearLayout, and getRoot returns it typed that way.
      return new PartyConfigItemBinding((LinearLayout) rootView, configImage, micCountText,
          selectedIndicator);
    }
    // Only reachable by a break, so the resource name is that of the child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
