/*
 * Holds typed references to the views of the login_guide_dialog layout: an error text, a button
 * and tip TextView for each of Google, Facebook and device, and a loading view. inflate creates
 * the layout and passes its root to bind. bind finds all eight children in declaration order and
 * returns a binding only when every one exists; otherwise it throws with the name of the first
 * missing id. The root must be a LinearLayout, and the references are fixed once built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UiKitLoadingView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the bottom-sheet login guide (login_guide_dialog).
 */
public final class LoginGuideDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting its argument, which fails unless the layout's
   * top element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView googleButton;

  @NonNull
  public final TextView googleTip;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final TextView facebookTip;

  @NonNull
  public final TextView deviceButton;

  @NonNull
  public final TextView deviceTip;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Reachable only through bind, which guarantees each argument is non-null before calling it.
   */
  private LoginGuideDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText, @NonNull TextView googleButton, @NonNull TextView googleTip, @NonNull TextView facebookButton, @NonNull TextView facebookTip, @NonNull TextView deviceButton, @NonNull TextView deviceTip, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.googleButton = googleButton;
    this.googleTip = googleTip;
    this.facebookButton = facebookButton;
    this.facebookTip = facebookTip;
    this.deviceButton = deviceButton;
    this.deviceTip = deviceTip;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater only for layout parameters, because attach is forced to
   * false. The root is added to the parent by hand when attachToParent is true, so passing true
   * with a null parent throws at addView.
   */
  @NonNull
  public static LoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.login_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuideDialogBinding bind(@NonNull View rootView) {
    // Records the id being looked up; after a break it still holds the failing id, which the error
    // path turns into a name.
    int id;
    // A failed lookup jumps past the return to the exception below. Later lookups are skipped, so
    // only the first missing id, e.g. google_tip before device_tip, is ever reported.
    missingId: {
      id = com.zaldanor.R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.google_button;
      TextView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.google_tip;
      TextView googleTip = ViewBindings.findChildViewById(rootView, id);
      if (googleTip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.facebook_button;
      TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.facebook_tip;
      TextView facebookTip = ViewBindings.findChildViewById(rootView, id);
      if (facebookTip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.device_button;
      TextView deviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.device_tip;
      TextView deviceTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceTip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new LoginGuideDialogBinding((LinearLayout) rootView, errorText, googleButton, googleTip, facebookButton, facebookTip, deviceButton, deviceTip, loadingView);
    }
    // Converts the failing id to its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
