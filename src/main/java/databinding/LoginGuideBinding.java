/*
 * Holds typed references to the views of the login_guide layout: an animated background view, a
 * back image, a view named devEntry, a TextView pair for each of Google, Facebook, guest and
 * phone, plus other-options, error-hint, agreement and loading views. inflate builds the layout
 * and hands its root to bind. bind looks up every required id under that root in a fixed order,
 * then either wraps them all in a new binding or throws, naming the first id it could not find.
 * The fields never change after construction, and the layout root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UiKitHrefTextView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the login guide page (login_guide).
 */
public final class LoginGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svgaBackground;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View devEntry;

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final TextView googleLastLogin;

  @NonNull
  public final TextView btnFacebook;

  @NonNull
  public final TextView facebookLastLogin;

  @NonNull
  public final TextView btnGuest;

  @NonNull
  public final TextView guestLastLogin;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView phoneLastLogin;

  @NonNull
  public final TextView btnOtherOptions;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final UiKitHrefTextView tvAgreement;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   * The constructor itself checks nothing.
   */
  private LoginGuideBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGAImageView svgaBackground, @NonNull ImageView ivBack, @NonNull View devEntry, @NonNull TextView btnGoogle, @NonNull TextView googleLastLogin, @NonNull TextView btnFacebook, @NonNull TextView facebookLastLogin, @NonNull TextView btnGuest, @NonNull TextView guestLastLogin, @NonNull TextView btnPhone, @NonNull TextView phoneLastLogin, @NonNull TextView btnOtherOptions, @NonNull TextView tvErrorHint, @NonNull UiKitHrefTextView tvAgreement, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.svgaBackground = svgaBackground;
    this.ivBack = ivBack;
    this.devEntry = devEntry;
    this.btnGoogle = btnGoogle;
    this.googleLastLogin = googleLastLogin;
    this.btnFacebook = btnFacebook;
    this.facebookLastLogin = facebookLastLogin;
    this.btnGuest = btnGuest;
    this.guestLastLogin = guestLastLogin;
    this.btnPhone = btnPhone;
    this.phoneLastLogin = phoneLastLogin;
    this.btnOtherOptions = btnOtherOptions;
    this.tvErrorHint = tvErrorHint;
    this.tvAgreement = tvAgreement;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
   * the root to the parent itself when asked. If attachToParent is true and parent is null,
   * addView throws a NullPointerException. In every case the binding's root is the inflated view,
   * not the parent.
   */
  @NonNull
  public static LoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuideBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // When several are absent, the first one in this order is reported: a layout lacking both
    // iv_back and btn_phone reports iv_back.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. Reaching the
    // return means all fifteen child views were found.
    missingId: {
      id = com.zaldanor.R.id.svga_background;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      UiKitSVGAImageView svgaBackground = ViewBindings.findChildViewById(rootView, id);
      if (svgaBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.dev_entry;
      View devEntry = ViewBindings.findChildViewById(rootView, id);
      if (devEntry == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btn_google;
      TextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.google_last_login;
      TextView googleLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLastLogin == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btn_facebook;
      TextView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.facebook_last_login;
      TextView facebookLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLastLogin == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btn_guest;
      TextView btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.guest_last_login;
      TextView guestLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (guestLastLogin == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.phone_last_login;
      TextView phoneLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLastLogin == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btn_other_options;
      TextView btnOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherOptions == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tv_agreement;
      UiKitHrefTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LoginGuideBinding((LinearLayout) rootView, svgaBackground, ivBack, devEntry, btnGoogle, googleLastLogin, btnFacebook, facebookLastLogin, btnGuest, guestLastLogin, btnPhone, phoneLastLogin, btnOtherOptions, tvErrorHint, tvAgreement, loadingView);
    }
    // Turns the numeric id into its full resource name (package:id/entry), so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
