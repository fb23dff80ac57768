/*
 * Gives typed, final access to views of the live_sign_dialog layout: six SignItemView cells, one
 * SignItemOtherView (item7), a loading view, two text views, one image and the bg
 * ConstraintLayout. The constructor only stores the views it is handed. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout's resource id, so a caller gets a
 * filled binding only through inflate.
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
import com.core.uikit.view.UiKitLoadingView;
import com.quararo.common.view.SignItemOtherView;
import com.quararo.common.view.SignItemView;

/**
 * Views of the live_sign_dialog layout; LiveSignDialogBinding binds them.
 */
public abstract class SignDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final SignItemView clSignFive;

  @NonNull
  public final SignItemView clSignFour;

  @NonNull
  public final SignItemView clSignOne;

  @NonNull
  public final SignItemView clSignSix;

  @NonNull
  public final SignItemView clSignThree;

  @NonNull
  public final SignItemView clSignTwo;

  @NonNull
  public final UiKitLoadingView imgLoading;

  @NonNull
  public final SignItemOtherView item7;

  @NonNull
  public final TextView tvTips;

  /**
   * The first three arguments go to ViewDataBinding, and the rest are assigned to the fields one
   * to one in declaration order. A caller that swaps two arguments of the same type, such as two
   * SignItemView cells, still compiles but fills the wrong field.
   */
  protected SignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bg,
      ImageView btnClose,
      TextView btnGet,
      SignItemView clSignFive,
      SignItemView clSignFour,
      SignItemView clSignOne,
      SignItemView clSignSix,
      SignItemView clSignThree,
      SignItemView clSignTwo,
      UiKitLoadingView imgLoading,
      SignItemOtherView item7,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnClose = btnClose;
    this.btnGet = btnGet;
    this.clSignFive = clSignFive;
    this.clSignFour = clSignFour;
    this.clSignOne = clSignOne;
    this.clSignSix = clSignSix;
    this.clSignThree = clSignThree;
    this.clSignTwo = clSignTwo;
    this.imgLoading = imgLoading;
    this.item7 = item7;
    this.tvTips = tvTips;
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the component, so an app-wide binding
    // component applies without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With a null root, layout
    // parameters that need a parent are not applied.
    return ViewDataBinding.<SignDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_sign_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form: there is no parent and no attaching, so the caller places the
    // root view itself.
    return inflate(inflater, null, false);
  }
}
