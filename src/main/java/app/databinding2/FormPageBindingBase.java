/*
 * Abstract data-binding base for a password form layout: three password fields, each with its own
 * toggle image, a container layout for the old-password row, a title bar, a confirm button and a
 * text view. A generated subclass supplies all ten views through the protected constructor. The
 * three-argument inflate adds the default component and calls the deprecated four-argument one,
 * which passes a layout constant from app.log.LayoutRes to inflateInternal. No one-argument
 * overload is provided.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Views of the set-password page layout (member_fragment_set_password); FormPageBinding binds them.
 */
public abstract class FormPageBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout oldPasswordLayout;

  @NonNull
  public final android.widget.EditText againPasswordEdit;

  @NonNull
  public final android.widget.EditText newPasswordEdit;

  @NonNull
  public final android.widget.EditText oldPasswordEdit;

  @NonNull
  public final android.widget.ImageView againPasswordToggle;

  @NonNull
  public final android.widget.ImageView newPasswordToggle;

  @NonNull
  public final android.widget.ImageView oldPasswordToggle;

  @NonNull
  public final com.core.uikit.view.UiKitTitleBar titleBar;

  @NonNull
  public final com.core.uikit.view.stateview.StateTextView confirmButton;

  @NonNull
  public final android.widget.TextView formText;

  protected FormPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout oldPasswordLayout,
      android.widget.EditText againPasswordEdit,
      android.widget.EditText newPasswordEdit,
      android.widget.EditText oldPasswordEdit,
      android.widget.ImageView againPasswordToggle,
      android.widget.ImageView newPasswordToggle,
      android.widget.ImageView oldPasswordToggle,
      com.core.uikit.view.UiKitTitleBar titleBar,
      com.core.uikit.view.stateview.StateTextView confirmButton,
      android.widget.TextView formText) {
    // The runtime is set up first; the fields follow the constructor's parameter order. The three
    // EditText and three ImageView parameters share types, so swapping two of them compiles and
    // binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPasswordLayout = oldPasswordLayout;
    this.againPasswordEdit = againPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.oldPasswordEdit = oldPasswordEdit;
    this.againPasswordToggle = againPasswordToggle;
    this.newPasswordToggle = newPasswordToggle;
    this.oldPasswordToggle = oldPasswordToggle;
    this.titleBar = titleBar;
    this.confirmButton = confirmButton;
    this.formText = formText;
  }

  @NonNull
  public static FormPageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormPageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from app.log.LayoutRes instead of the R class; inflateInternal inflates
    // it and returns the binding the runtime creates for that id, cast to this base.
    return ViewDataBinding.<FormPageBindingBase>inflateInternal(inflater, app.log.LayoutRes.MEMBER_FRAGMENT_SET_PASSWORD, root, attachToRoot, component);
  }
}
