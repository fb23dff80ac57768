/*
 * Declares the typed views of the member_dialog_ad_reward layout for the data binding library: two
 * ImageViews and two TextViews. The class is abstract; the inflate overloads delegate to
 * ViewDataBinding.inflateInternal, which creates the layout together with the concrete binding for
 * it. The overloads narrow to one call: no root defaults to null and not attached, and no
 * component defaults to DataBindingUtil's default component.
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
 * Views of the member_dialog_ad_reward layout; MemberDialogAdRewardBinding binds them.
 */
public abstract class MemberAdRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * Called by the concrete binding with views it has already found. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected MemberAdRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivIcon,
      TextView tvConfirm,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @NonNull
  public static MemberAdRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set globally on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component, passed through to
   * inflateInternal along with the layout id.
   */
  @NonNull
  @Deprecated
  public static MemberAdRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberAdRewardDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_dialog_ad_reward, root, attachToRoot, component);
  }

  @NonNull
  public static MemberAdRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and no attachment.
    return inflate(inflater, null, false);
  }
}
