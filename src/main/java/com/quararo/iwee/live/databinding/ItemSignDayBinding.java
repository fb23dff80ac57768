/*
 * Keeps the day label, signed mark, rewards list and root container of the live_sign_item row as
 * final fields and inflates that layout through the data-binding library. Each inflate overload
 * ends in the four-argument one, which calls ViewDataBinding.inflateInternal with the
 * live_sign_item layout. The class is abstract with a protected constructor, so every instance is
 * a concrete subclass that the data-binding runtime builds and fills with these views.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the live_sign_item layout; LiveSignItemBinding binds them.
 */
public abstract class ItemSignDayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final RecyclerView rvRewards;

  /**
   * The base constructor takes the root view and the count of observed local fields first; the
   * four view references are then stored exactly as passed.
   */
  protected ItemSignDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      TextView tvDay,
      ImageView ivSigned,
      RecyclerView rvRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvDay = tvDay;
    this.ivSigned = ivSigned;
    this.rvRewards = rvRewards;
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so an app-wide component set there also
    // applies to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignDayBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_sign_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }
}
