/*
 * Abstract data-binding base for the activity_permission layout, holding its descLayout view. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, using the default
 * binding component unless one is passed.
 */
package app.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Views of the activity_permission layout; ActivityPermissionBinding binds them.
 */
public abstract class PermissionActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descLayout;

  /**
   * Only subclasses can construct it; the super call hands the component, root and bound-field
   * count to ViewDataBinding.
   */
  protected PermissionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descLayout = descLayout;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionActivityBinding>inflateInternal(inflater, com.zaldanor.R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }
}
