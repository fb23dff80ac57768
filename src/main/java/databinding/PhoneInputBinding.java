/*
 * Binds the phone_input layout, whose root is a LinearLayout, and exposes fourteen views, one of
 * them the root under a second name. inflate builds the tree and calls bind. bind looks up
 * thirteen child ids in order and constructs the binding only after all thirteen are found. A
 * missing id ends the search at once and is reported as a NullPointerException carrying the
 * resource name. Only the three-argument inflate exists, so a caller without a container passes
 * null and false.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.core.uikit.view.UiKitHrefTextView;
import com.core.uikit.view.UiKitLoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the phone number page (phone_input).
 */
public final class PhoneInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same LinearLayout as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not searched for in bind; it is the root view cast a second time, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView phoneTip;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Plain View type, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View extraView;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references; it
   * is found by id like any other child.
   */
  @NonNull
  public final Group extraGroup;

  @NonNull
  public final UiKitHrefTextView termsText;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Takes the root twice, as rootView and as rootLayout; only bind calls it, and never with a null
   * argument.
   */
  private PhoneInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull FrameLayout titleBarLayout, @NonNull ImageView backButton, @NonNull TextView countryCode, @NonNull EditText phoneEdit, @NonNull ImageView clearButton, @NonNull TextView phoneTip, @NonNull TextView errorText, @NonNull TextView nextButton, @NonNull CheckBox checkBox, @NonNull View extraView, @NonNull Group extraGroup, @NonNull UiKitHrefTextView termsText, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleBarLayout = titleBarLayout;
    this.backButton = backButton;
    this.countryCode = countryCode;
    this.phoneEdit = phoneEdit;
    this.clearButton = clearButton;
    this.phoneTip = phoneTip;
    this.errorText = errorText;
    this.nextButton = nextButton;
    this.checkBox = checkBox;
    this.extraView = extraView;
    this.extraGroup = extraGroup;
    this.termsText = termsText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attaching is done separately so that
    // the inflater returns the new root rather than the parent.
    View root = inflater.inflate(com.zaldanor.R.layout.phone_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so when a break leaves this block, id names the first
    // view not found; titleBarLayout is checked first and loadingView last.
    missingId: {
      id = com.zaldanor.R.id.title_bar_layout;
      // findChildViewById looks only among the descendants of rootView, which is why the root's
      // own view is not looked up here.
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.phone_tip;
      TextView phoneTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneTip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.extra_view;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.extra_group;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.terms_text;
      UiKitHrefTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice to fill both rootView and rootLayout; a root of any
      // other type throws ClassCastException.
      return new PhoneInputBinding((LinearLayout) rootView, (LinearLayout) rootView, titleBarLayout, backButton, countryCode, phoneEdit, clearButton, phoneTip, errorText, nextButton, checkBox, extraView, extraGroup, termsText, loadingView);
    }
    // For example, if every view but termsText is present, id still holds the terms_text id and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
