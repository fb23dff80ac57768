/*
 * Binds the web_view layout: a LinearLayout root, its loading view, and its included title bar,
 * which becomes a nested WebTitleBarBinding. inflate builds the view tree and hands the root to
 * bind; bind can also wrap a tree inflated elsewhere. The same root object is exposed both through
 * getRoot and as webContainer.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitLoadingView;
import android.widget.LinearLayout;

/**
 * Views of the web_view layout: the root webContainer holds the title bar and the loading view,
 * then the page.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final WebTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout webContainer;

  private WebViewBinding(@NonNull LinearLayout rootView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull WebTitleBarBinding titleBar,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater use its layout params. attachToRoot false makes inflate
    // return the new root rather than parent, so attaching is done by hand and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break leaves the first missing view's id for the
    // message. With both views absent, the message names loadingView.
    missingId: {
      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // A title bar that is present but lacks its own back button or title throws from
      // WebTitleBarBinding.bind, with that class's message.
      WebTitleBarBinding binding_titleBar = WebTitleBarBinding.bind(titleBar);

      LinearLayout webContainer = (LinearLayout) rootView;

      return new WebViewBinding(webContainer, loadingView, binding_titleBar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
