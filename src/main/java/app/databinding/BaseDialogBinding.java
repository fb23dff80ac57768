/*
 * Declares the shared data-binding base for a dialog layout that exposes one StateTextView button.
 * Concrete bindings are created through the data-binding library's inflation path.
 */
package app.databinding;

import res.LayoutIds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.core.uikit.view.stateview.StateTextView;

public abstract class BaseDialogBinding extends ViewDataBinding {
  @NonNull
  public final StateTextView button;

  public BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateTextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This overload passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.baseDialog and, when attachToRoot is true, adds it under
    // root. The cast succeeds only if the binding the library creates for that layout is a
    // BaseDialogBinding subclass.
    return (BaseDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.baseDialog, root, attachToRoot, component);
  }
}
