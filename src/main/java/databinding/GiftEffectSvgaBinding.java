/*
 * Wraps a layout whose root holds one required UiKitSVGAImageView, found by bind after inflate
 * builds the hierarchy. If that child is missing, binding throws with its id name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the gift_effect_svga layout.
 */
public final class GiftEffectSvgaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitSVGAImageView effectView;

  private GiftEffectSvgaBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitSVGAImageView effectView) {
    this.rootView = rootView;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftEffectSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftEffectSvgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; addView attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_effect_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftEffectSvgaBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever name effectView.
    missingId: {
      id = com.zaldanor.R.id.effectView;
      UiKitSVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout or the cast throws.
      return new GiftEffectSvgaBinding((ConstraintLayout) rootView, effectView);
    }
    // The id's resource name is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
