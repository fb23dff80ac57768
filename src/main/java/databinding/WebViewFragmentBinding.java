/*
 * Binds the web_view_fragment layout: its LinearLayout root and the included title bar, wrapped as
 * a WebViewTitleBinding. inflate creates the tree and passes the root to bind. bind fails with a
 * NullPointerException naming titleBar when that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the web_view_fragment layout: the root webContainer, which holds the title bar and
 * then the page.
 */
public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebViewTitleBinding titleBar;

  @NonNull
  public final LinearLayout webContainer;

  private WebViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebViewTitleBinding titleBar, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the returned view is the new
    // root. attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(com.zaldanor.R.layout.web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    View titleBar = ViewBindings.findChildViewById(rootView, com.zaldanor.R.id.titleBar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(com.zaldanor.R.id.titleBar));
    }
    // The root doubles as webContainer; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout webContainer = (LinearLayout) rootView;
    return new WebViewFragmentBinding(webContainer, WebViewTitleBinding.bind(titleBar), webContainer);
  }
}
