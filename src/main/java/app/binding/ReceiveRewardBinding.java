/*
 * Abstract data-binding holder for the live_receive_reward_dialog layout that exposes a close
 * ImageView, a RecyclerView and an animation view as final fields. The concrete subclass maps the
 * tree and passes these three views to the protected constructor in order. Each static inflate
 * overload ends in inflateInternal with the layout's ID and returns the concrete binding typed as
 * this class.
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
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the live_receive_reward_dialog layout; LiveReceiveRewardDialogBinding binds them.
 */
public abstract class ReceiveRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitSVGAImageView svgView;

  /**
   * The subclass passes slots 1 to 3 in this order, so reordering these parameters would misassign
   * the fields.
   */
  protected ReceiveRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      RecyclerView recyclerView,
      UiKitSVGAImageView svgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.svgView = svgView;
  }

  @NonNull
  public static ReceiveRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiveRewardBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_receive_reward_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }
}
