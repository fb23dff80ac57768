/*
 * Abstract data-binding base for a dialog layout, holding a button, a root ConstraintLayout and
 * three text views as final fields that a generated subclass supplies. Inflation goes from the
 * three-argument inflate, with the default component, to the deprecated four-argument one, which
 * passes a layout constant from app.log.LayoutRes to ViewDataBinding.inflateInternal. There is no
 * one-argument overload, so callers always choose the parent and attach flag.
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
 * Views of the banned dialog layout (dialog_banned_layout); ButtonPanelBinding binds them.
 */
public abstract class ButtonPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.Button tvButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvContent;

  protected ButtonPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button tvButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTime,
      android.widget.TextView tvContent) {
    // The runtime must receive the component, root and observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvButton = tvButton;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ButtonPanelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component from DataBindingUtil may be null; the call passes it through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonPanelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from app.log.LayoutRes rather than the R class; inflateInternal inflates
    // that layout and returns the binding the runtime maps to it, cast to this base.
    return ViewDataBinding.<ButtonPanelBindingBase>inflateInternal(inflater, app.log.LayoutRes.DIALOG_BANNED_LAYOUT, root, attachToRoot, component);
  }
}
