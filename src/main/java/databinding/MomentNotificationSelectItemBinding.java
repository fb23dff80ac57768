/*
 * Holds three child views (two ImageViews and a TextView) as final fields and creates them through
 * the data-binding library's inflateInternal. The constructor is protected and only stores views
 * it is given, and the inflate overloads narrow to the deprecated four-argument one that carries
 * the layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the moment_notification_select_item layout; MomentNotificationSelectItemBindingImpl binds them.
 */
public abstract class MomentNotificationSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvType;

  /**
   * The three references are stored as passed in; no lookup or null check happens here.
   */
  protected MomentNotificationSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      ImageView ivSelected,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvType = tvType;
  }

  @NonNull
  public static MomentNotificationSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MomentNotificationSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MomentNotificationSelectItemBinding>inflateInternal(inflater, com.zaldanor.R.layout.moment_notification_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static MomentNotificationSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and no attach: the returned root has no parent-derived layout params and the
    // caller adds it.
    return inflate(inflater, null, false);
  }
}
