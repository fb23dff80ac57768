/*
 * Binds the captcha entry screen with view binding, which uses no data variables or dirty flags.
 * inflate builds the layout and then delegates to bind. bind looks up each of eleven child views
 * by id in a fixed order and builds an immutable holder around them. If a view is absent, bind
 * throws and names the id that failed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitLoadingView;
import com.quararo.login.captcha.view.SecureCodeEditText;

import app.log.IdRes;
import app.log.LayoutRes;

public final class CaptchaInputBinding implements ViewBinding {
  /**
   * The root is the inflated ConstraintLayout itself. The other fields are children found by id in
   * bind.
   */
  public final ConstraintLayout root;
  public final ImageButton backButton;
  public final TextView tipText;
  public final SecureCodeEditText codeInput;
  public final Guideline guidelineTop;
  public final UiKitLoadingView loadingView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView countdownText;
  public final Guideline guidelineBottom;
  public final FrameLayout container;
  public final TextView actionText;
  public CaptchaInputBinding(
      ConstraintLayout root,
      ImageButton backButton,
      TextView tipText,
      SecureCodeEditText codeInput,
      Guideline guidelineTop,
      UiKitLoadingView loadingView,
      TextView titleText,
      TextView subtitleText,
      TextView countdownText,
      Guideline guidelineBottom,
      FrameLayout container,
      TextView actionText) {
    this.root = root;
    this.backButton = backButton;
    this.tipText = tipText;
    this.codeInput = codeInput;
    this.guidelineTop = guidelineTop;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countdownText = countdownText;
    this.guidelineBottom = guidelineBottom;
    this.container = container;
    this.actionText = actionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The layout is always inflated with attachment off, and the view is then added by hand. When
   * attachToParent is true, parent must be non-null, or addView throws.
   */
  public static CaptchaInputBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.captcha_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets every failed lookup jump straight to the error path. The id variable
   * keeps the last id tried, so the exception names the first missing view. For example, if
   * tip_text is absent, the loop stops after back_button succeeds, and the message names tip_text.
   */
  public static CaptchaInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = IdRes.code_input;
      SecureCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = IdRes.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = IdRes.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = IdRes.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = IdRes.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = IdRes.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups succeeded. rootView must itself be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new CaptchaInputBinding((ConstraintLayout) rootView, backButton, tipText, codeInput,
          guidelineTop, loadingView, titleText, subtitleText, countdownText, guidelineBottom,
          container, actionText);
    }
    // getResourceName converts the failing numeric id into its resource name for the message. If
    // the id is not a known resource, it throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
