/*
 * Declares the four views of the uikit_view_video layout as fields of an abstract data-binding
 * class, which a subclass fills through the protected constructor. The inflate overloads chain
 * into ViewDataBinding.inflateInternal with this layout and return the binding it creates.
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
import android.widget.VideoView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the uikit_view_video layout; UikitViewVideoBinding binds them.
 */
public abstract class UiKitVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView thumbImg;

  @NonNull
  public final VideoView videoView;

  /**
   * The component and the field count go to ViewDataBinding unchanged; the two ImageView
   * parameters share a type, so their order alone decides which becomes playButton and which
   * becomes thumbImg.
   */
  protected UiKitVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitLoadingView loadingView,
      ImageView playButton,
      ImageView thumbImg,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.playButton = playButton;
    this.thumbImg = thumbImg;
    this.videoView = videoView;
  }

  @NonNull
  public static UiKitVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiKitVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiKitVideoViewBinding>inflateInternal(inflater, com.zaldanor.R.layout.uikit_view_video, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with false leaves the view detached.
    return inflate(inflater, null, false);
  }
}
