/*
 * Abstract data-binding holder for the live_small_preview_view layout. It exposes a video
 * FrameLayout, two plain Views and an ImageView as final fields. Each inflate overload ends in
 * inflateInternal with that layout's ID, which creates the concrete binding and returns it typed
 * as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Views of the live_small_preview_view layout; LiveSmallPreviewViewBinding binds them.
 */
public abstract class LiveSmallPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View viewEnterRoom;

  @NonNull
  public final View viewVideoCall;

  @NonNull
  public final ImageView ivCard;

  /**
   * The subclass passes views from its slot array in this parameter order, so the order must stay
   * aligned with the fields.
   */
  protected LiveSmallPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout videoContainer,
      View viewEnterRoom,
      View viewVideoCall,
      ImageView ivCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
    this.viewEnterRoom = viewEnterRoom;
    this.viewVideoCall = viewVideoCall;
    this.ivCard = ivCard;
  }

  @NonNull
  public static LiveSmallPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveSmallPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveSmallPreviewBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_small_preview_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveSmallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller attaches the
    // root.
    return inflate(inflater, null, false);
  }
}
