/*
 * Keeps two TextViews and an ImageView as final fields, set once by the protected constructor.
 * Each static inflate overload ends in inflateInternal with the layout's id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the live_system_float_dialog layout; LiveSystemFloatDialogBinding binds them.
 */
public abstract class ApplySystemFloatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  /**
   * btnCancel and btnConfirm are both TextViews, so a subclass must pass them in this order or the
   * two swap without a compile error.
   */
  protected ApplySystemFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      ImageView btnClose,
      TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static ApplySystemFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplySystemFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ApplySystemFloatBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_system_float_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ApplySystemFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached.
    return inflate(inflater, null, false);
  }
}
