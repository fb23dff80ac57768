/*
 * Declares ten views of a layout with a phone input, a country code text, buttons, a loading view
 * and a title bar, plus static inflate helpers. The concrete MemberFragmentPhoneInputBinding maps
 * the views and passes them to the protected constructor, which stores them as public final
 * fields. Each inflate helper ends in inflateInternal with the member_fragment_phone_input layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitTitleBar;

/**
 * Views of the member_fragment_phone_input layout; MemberFragmentPhoneInputBinding binds them.
 */
public abstract class MemberEnterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView errorTips;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * The parameters are in alphabetical order of field name, and the subclass passes its slots 1 to
   * 10 in that same order, so a new view must go in at the matching position on both sides.
   */
  protected MemberEnterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      ImageView clearButton,
      ConstraintLayout contentLayout,
      TextView countryCodeText,
      TextView errorTips,
      UiKitLoadingView loadingView,
      TextView nextButton,
      EditText phoneInput,
      TextView tipText,
      UiKitTitleBar titleBar) {
    // The base constructor receives only the component, the root and the local field count; the
    // view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.countryCodeText = countryCodeText;
    this.errorTips = errorTips;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.tipText = tipText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MemberEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set for the whole process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding the library creates for it, cast to this type.
    return ViewDataBinding.<MemberEnterPhoneBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_fragment_phone_input, root, attachToRoot, component);
  }

  @NonNull
  public static MemberEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }
}
