/*
 * Abstract data-binding holder for the live_permission_guide_dialog layout that exposes two
 * Groups, three ImageViews and three TextViews as final fields. The concrete subclass maps the
 * view tree and passes the views to the protected constructor in field order. Every static inflate
 * overload ends in inflateInternal with that layout's ID, which creates the concrete binding and
 * returns it typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

/**
 * Views of the live_permission_guide_dialog layout; LivePermissionGuideDialogBinding binds them.
 */
public abstract class PermissionGuideDialogBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: changing its visibility affects every view it references.
   */
  @NonNull
  public final Group batteryGroup;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Another Group; like batteryGroup, it changes the visibility of the views it references, not of
   * a container.
   */
  @NonNull
  public final Group floatGroup;

  @NonNull
  public final ImageView floatIcon;

  @NonNull
  public final TextView goSettingButton;

  @NonNull
  public final TextView helpButton;

  /**
   * Arguments arrive in the subclass's slot order, batteryGroup first through helpButton last, so
   * this order must match the subclass.
   */
  protected PermissionGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group batteryGroup,
      ImageView batteryIcon,
      TextView cancelButton,
      ImageView closeButton,
      Group floatGroup,
      ImageView floatIcon,
      TextView goSettingButton,
      TextView helpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryGroup = batteryGroup;
    this.batteryIcon = batteryIcon;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.floatGroup = floatGroup;
    this.floatIcon = floatIcon;
    this.goSettingButton = goSettingButton;
    this.helpButton = helpButton;
  }

  @NonNull
  public static PermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the library creates for this layout ID, cast to this abstract type.
    return ViewDataBinding.<PermissionGuideDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_permission_guide_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller must attach the
    // root.
    return inflate(inflater, null, false);
  }
}
