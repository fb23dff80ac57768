/*
 * Binds the back button and title text of an already inflated title bar, wrapping its root as a
 * LinearLayout that getRoot returns. The constructor is private, so bind is what creates
 * instances. WebViewBinding.bind calls it on its titleBar child and keeps the result as a nested
 * binding.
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
 * Views of the web_title_bar layout, included in web_view as titleBar.
 */
public final class WebTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  private WebTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebTitleBarBinding bind(@NonNull View rootView) {
    ImageView backButton = ViewBindings.findChildViewById(rootView, com.zaldanor.R.id.backButton);
    TextView titleText = ViewBindings.findChildViewById(rootView, com.zaldanor.R.id.titleText);
    // Both lookups run before this check. When both views are absent the message names backButton,
    // since the ternary tests it first; otherwise it names whichever one is missing.
    if (backButton == null || titleText == null) {
      throw new NullPointerException("Missing required view in web_title_bar: "
          + rootView.getResources().getResourceName(backButton == null ? com.zaldanor.R.id.backButton : com.zaldanor.R.id.titleText));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new WebTitleBarBinding((LinearLayout) rootView, backButton, titleText);
  }
}
