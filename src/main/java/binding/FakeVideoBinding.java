/*
 * Declares the typed view fields of the dialog_fake_video layout and its static inflate entry
 * points; a concrete subclass fills the fields through the protected constructor. The three
 * inflate overloads chain down to ViewDataBinding.inflateInternal. The one-argument form supplies
 * a null parent and no attach, the three-argument form adds the default DataBindingComponent, and
 * the four-argument form inflates with whatever component it is given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.core.uikit.view.UiKitLoadingView;
import com.quararo.iwee.live.view.TargetInfoView;

/**
 * Views of the dialog_fake_video layout; DialogFakeVideoBinding binds them.
 */
public abstract class FakeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnVideoCall;

  @NonNull
  public final FrameLayout flLocalPreview;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TargetInfoView userInfoView;

  protected FakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      TextView btnVideoCall,
      FrameLayout flLocalPreview,
      ImageView ivAvatar,
      UiKitLoadingView loadingView,
      TextView tvCountdown,
      TargetInfoView userInfoView) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
    // from it; each view argument is then stored unchanged in the final field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnVideoCall = btnVideoCall;
    this.flLocalPreview = flLocalPreview;
    this.ivAvatar = ivAvatar;
    this.loadingView = loadingView;
    this.tvCountdown = tvCountdown;
    this.userInfoView = userInfoView;
  }

  @NonNull
  public static FakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object's concrete type is whatever binding class the layout resource is
    // registered with, viewed here as FakeVideoBinding.
    return ViewDataBinding.<FakeVideoBinding>inflateInternal(inflater, com.zaldanor.R.layout.dialog_fake_video, root, attachToRoot, component);
  }

  @NonNull
  public static FakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is added nowhere; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }
}
