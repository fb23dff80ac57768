/*
 * Gives typed access to eight child views of the captcha_verify layout under a LinearLayout root.
 * Only the three-argument inflate exists here, so callers always state a parent (or null) and an
 * attach flag. The layout's ids are snake_case, such as top_bar and code_edit_text, while the
 * fields use camelCase; bind pairs each id with its field. bind stops at the first id it cannot
 * find and throws, so a returned binding always has all eight fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UiKitLoadingView;
import com.quararo.login.captcha.view.SecureCodeEditText;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the captcha page (captcha_verify).
 */
public final class CaptchaVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView phoneTv;

  /**
   * Typed as SecureCodeEditText, so the layout must declare that class or a subclass under
   * code_edit_text, or bind throws ClassCastException.
   */
  @NonNull
  public final SecureCodeEditText codeEditText;

  @NonNull
  public final TextView sendHintTv;

  @NonNull
  public final TextView errorHintTv;

  @NonNull
  public final TextView resendTv;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private CaptchaVerifyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topBar, @NonNull ImageView backButton, @NonNull TextView phoneTv, @NonNull SecureCodeEditText codeEditText, @NonNull TextView sendHintTv, @NonNull TextView errorHintTv, @NonNull TextView resendTv, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.phoneTv = phoneTv;
    this.codeEditText = codeEditText;
    this.sendHintTv = sendHintTv;
    this.errorHintTv = errorHintTv;
    this.resendTv = resendTv;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate entry point; passing a null parent and false gives the parentless form that
   * the other bindings offer as a one-argument overload.
   */
  @NonNull
  public static CaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the LinearLayout root itself rather
    // than the parent.
    View root = inflater.inflate(com.zaldanor.R.layout.captcha_verify, parent, false);
    // Manual attach; parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaVerifyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root, and returns null if rootView
      // is not a ViewGroup.
      id = com.zaldanor.R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.code_edit_text;
      SecureCodeEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.send_hint_tv;
      TextView sendHintTv = ViewBindings.findChildViewById(rootView, id);
      if (sendHintTv == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.error_hint_tv;
      TextView errorHintTv = ViewBindings.findChildViewById(rootView, id);
      if (errorHintTv == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.resend_tv;
      TextView resendTv = ViewBindings.findChildViewById(rootView, id);
      if (resendTv == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found, so a root of another type
      // throws ClassCastException here.
      return new CaptchaVerifyBinding((LinearLayout) rootView, topBar, backButton, phoneTv, codeEditText, sendHintTv, errorHintTv, resendTv, loadingView);
    }
    // The message carries the resource name of the first missing id in lookup order, for example
    // resend_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
