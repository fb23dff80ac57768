/*
 * Abstract data-binding holder for the live_receive_reward_dialog_item layout that exposes its
 * count text, item container, memo text and picture as final view fields. Each static inflate
 * overload ends in inflateInternal with that layout's ID. The library builds the concrete binding
 * registered for the layout and returns it typed as this class, so callers only read the fields.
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
 * Views of the live_receive_reward_dialog_item layout; LiveReceiveRewardDialogItemBinding binds them.
 */
public abstract class ItemMemberPropsBinding extends ViewDataBinding {
  @NonNull
  public final TextView mpCount;

  @NonNull
  public final ConstraintLayout mpItem;

  @NonNull
  public final TextView mpMemo;

  @NonNull
  public final ImageView mpPic;

  /**
   * The concrete subclass passes the views in its own slot order, so that order must match this
   * parameter order or the fields get the wrong views.
   */
  protected ItemMemberPropsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mpCount,
      ConstraintLayout mpItem,
      TextView mpMemo,
      ImageView mpPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mpCount = mpCount;
    this.mpItem = mpItem;
    this.mpMemo = mpMemo;
    this.mpPic = mpPic;
  }

  @NonNull
  public static ItemMemberPropsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which stays null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberPropsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberPropsBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_receive_reward_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberPropsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }
}
