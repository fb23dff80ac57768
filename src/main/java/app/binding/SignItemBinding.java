/*
 * Holds final references to six views of the live_sign_dialog_item layout: two images, three text
 * views and the main ConstraintLayout. The fields are set once, in the constructor. The inflate
 * overloads all lead to ViewDataBinding.inflateInternal with this layout's resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the live_sign_dialog_item layout; LiveSignDialogItemBinding binds them.
 */
public abstract class SignItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView extraCoin;

  @NonNull
  public final ImageView icBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDay;

  /**
   * The view arguments follow field order. extraCoin, tvCoin and tvDay share the TextView type, so
   * swapping any two of them compiles and puts text into the wrong view.
   */
  protected SignItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraCoin,
      ImageView icBg,
      ImageView ivIcon,
      ConstraintLayout main,
      TextView tvCoin,
      TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraCoin = extraCoin;
    this.icBg = icBg;
    this.ivIcon = ivIcon;
    this.main = main;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
  }

  @NonNull
  public static SignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload lets a caller choose the binding component; the other two pass the
    // default one.
    return ViewDataBinding.<SignItemBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_sign_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static SignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }
}
