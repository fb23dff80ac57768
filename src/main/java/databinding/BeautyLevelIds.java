/*
 * Inflates or wraps the norvi_tra_web_dialog layout and resolves four children into final fields:
 * a background view, a content FrameLayout, a loading view and a web container FrameLayout. Each
 * inflate call reaches bind, which checks backgroundView, contentLayout, loadingView and
 * webContainer in that order and throws on the first absent one. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the norvi_tra_web_dialog layout (the party room's half-screen web dialog), under the
 * name NorviTraWebDialogFragment binds it by.
 */
public final class BeautyLevelIds implements ViewBinding {
  /**
   * Same object as the View passed to bind, kept under its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final FrameLayout webContainer;

  private BeautyLevelIds(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout contentLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyLevelIds inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyLevelIds inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only borrows parent for layout params; the addView below attaches, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.norvi_tra_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyLevelIds bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView rather than rootView
      // itself.
      id = com.zaldanor.R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Example: when backgroundView, contentLayout and loadingView are present but webContainer
      // is not, id ends as R.id.webContainer and the message names that resource.
      id = com.zaldanor.R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }
      return new BeautyLevelIds((ConstraintLayout) rootView, backgroundView, contentLayout,
          loadingView, webContainer);
    }
    // Reached only by a break, never by falling through, because the labelled block ends in a
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
