/*
 * Holds the views of the web_view_dialog layout. Both inflate overloads build the view tree and
 * hand it to bind, which finds the loadingView child by id and pairs it with the root. A layout
 * lacking that id throws instead of giving a binding.
 */
package Q6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the web_view_dialog layout; the root holds the web page.
 */
public final class WebViewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  private WebViewDialogBinding(@NonNull FrameLayout rootView, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always gets the layout's own
    // root and not the parent.
    View root = inflater.inflate(com.zaldanor.R.layout.web_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDialogBinding bind(@NonNull View rootView) {
    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, com.zaldanor.R.id.loadingView);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: loadingView");
    }
    // The layout root has to be a FrameLayout, or this cast throws.
    return new WebViewDialogBinding((FrameLayout) rootView, loadingView);
  }
}
