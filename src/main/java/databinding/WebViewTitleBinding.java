/*
 * Binds the back button and title of a title bar tree whose root is a LinearLayout.
 * WebViewFragmentBinding.bind calls it on its titleBar child. Only bind creates instances, as the
 * constructor is private.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the web_view_title layout, included in web_view_fragment as titleBar.
 */
public final class WebViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  private WebViewTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewTitleBinding bind(@NonNull View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, com.zaldanor.R.id.btnBack);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, com.zaldanor.R.id.tvTitle);
    // Both lookups happen before this check. If both views are absent, the message names btnBack,
    // as the ternary tests it first.
    if (btnBack == null || tvTitle == null) {
      throw new NullPointerException("Missing required view in web_view_title: "
          + rootView.getResources().getResourceName(btnBack == null ? com.zaldanor.R.id.btnBack : com.zaldanor.R.id.tvTitle));
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new WebViewTitleBinding((LinearLayout) rootView, btnBack, tvTitle);
  }
}
