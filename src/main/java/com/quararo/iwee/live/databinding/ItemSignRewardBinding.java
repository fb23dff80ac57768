/*
 * Keeps the icon, count label, VIP mask, VIP tag and root container of a live_sign_reward_item
 * cell as final fields and inflates that layout through the data-binding library. All inflate
 * overloads end in the four-argument one, which hands the live_sign_reward_item layout to
 * ViewDataBinding.inflateInternal. Because the class is abstract and its constructor protected,
 * instances are concrete subclasses that the data-binding runtime creates with these views already
 * found.
 */
package com.quararo.iwee.live.databinding;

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
 * Views of the live_sign_reward_item layout; LiveSignRewardItemBinding binds them.
 */
public abstract class ItemSignRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vipMask;

  @NonNull
  public final TextView vipTag;

  /**
   * After the base constructor records the root view and the observed-field count, each of the
   * five view references is stored unchanged.
   */
  protected ItemSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ImageView ivIcon,
      TextView tvCount,
      View vipMask,
      TextView vipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.vipMask = vipMask;
    this.vipTag = vipTag;
  }

  @NonNull
  public static ItemSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the three-argument call behaves like the
    // deprecated form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignRewardBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_sign_reward_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // into its own container.
    return inflate(inflater, null, false);
  }
}
