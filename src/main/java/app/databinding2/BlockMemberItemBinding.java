/*
 * Declares the three views of a list-item layout as final fields of an abstract data binding; a
 * generated subclass fills them through the protected constructor. Every inflate overload ends in
 * the four-argument one, which hands the layout id to ViewDataBinding.inflateInternal and returns
 * whatever binding the runtime creates for that layout, typed as this base.
 */
package app.databinding2;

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
 * Views of the member_black_list_item layout; MemberBlackListItemBinding binds them.
 */
public abstract class BlockMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  protected BlockMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction,
      ImageView ivAvatar,
      TextView tvNickname) {
    // The data-binding runtime is given the component, root and observed-field count before the
    // view fields are set; the final fields cannot be assigned anywhere else.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static BlockMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockMemberItemBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_black_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlockMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false gives a view that has no parent and no parent layout
    // params.
    return inflate(inflater, null, false);
  }
}
