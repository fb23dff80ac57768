/*
 * Holds two views of the live_sign_dialog_item_other layout, an ImageView and a TextView, as final
 * fields set by the constructor. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout's resource id.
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

/**
 * Views of the live_sign_dialog_item_other layout; LiveSignDialogItemOtherBinding binds them.
 */
public abstract class SignItemOtherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoin;

  /**
   * ivIcon and tvCoin have different types, so swapping these two arguments fails to compile
   * instead of filling the wrong field.
   */
  protected SignItemOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static SignItemOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignItemOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignItemOtherBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_sign_dialog_item_other, root, attachToRoot, component);
  }

  @NonNull
  public static SignItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
