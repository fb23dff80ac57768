/*
 * Declares the views of the uikit_view_loading layout as fields of an abstract data-binding class;
 * a subclass supplies them through the protected constructor. Each static inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout, which inflates it and returns the binding
 * instance created for it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the uikit_view_loading layout; UikitViewLoadingBinding binds them.
 */
public abstract class UiKitLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar defaultView;

  @NonNull
  public final Group messageGroup;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  /**
   * _bindingComponent and _localFieldCount are passed to ViewDataBinding unchanged, and the four
   * views are stored as given.
   */
  protected UiKitLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar defaultView,
      Group messageGroup,
      TextView messageView,
      UiKitSVGAImageView svgaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultView = defaultView;
    this.messageGroup = messageGroup;
    this.messageView = messageView;
    this.svgaView = svgaView;
  }

  @NonNull
  public static UiKitLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not use the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiKitLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiKitLoadingBinding>inflateInternal(inflater, com.zaldanor.R.layout.uikit_view_loading, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with false leaves the inflated view detached.
    return inflate(inflater, null, false);
  }
}
