/*
 * Binds the full-screen game web layout: a FrameLayout container, a loading background, an SVGA
 * loading animation view and a progress text under a ConstraintLayout root. inflate produces the
 * tree and passes it to bind. bind looks up the four ids in order and constructs the binding, or
 * throws naming the first id it cannot find. The binding adds no content to the container and
 * starts no animation; it only gathers references.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the fragment_full_game_web layout.
 */
public final class FragmentFullGameWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a FrameLayout or a subclass, otherwise bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final UiKitLoadingView ivLoadingBg;

  @NonNull
  public final UiKitSVGAImageView svgaLoading;

  @NonNull
  public final TextView tvProgress;

  private FragmentFullGameWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull UiKitLoadingView ivLoadingBg,
      @NonNull UiKitSVGAImageView svgaLoading,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivLoadingBg = ivLoadingBg;
    this.svgaLoading = svgaLoading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullGameWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.fragment_full_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullGameWebBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns directly, so the code after it runs only when a break has left
    // id set to the missing view's id.
    missingId: {
      id = com.zaldanor.R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivLoadingBg;
      UiKitLoadingView ivLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingBg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaLoading;
      UiKitSVGAImageView svgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (svgaLoading == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Also casts the root, so binding a tree whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentFullGameWebBinding((ConstraintLayout) rootView, flContainer, ivLoadingBg, svgaLoading, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
