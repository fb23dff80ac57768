/*
 * Abstract data binding holding three views of the live_match_fragment layout, each set once by
 * the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * ID. The shorter overloads fill in either the default component or a null parent with no attach.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.UiKitTitleBar;

/**
 * Views of the live_match_fragment layout; LiveMatchFragmentBinding binds them.
 */
public abstract class MatchLiveBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSVGAImageView svgaView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView waitingText;

  protected MatchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSVGAImageView svgaView,
      UiKitTitleBar titleBar,
      TextView waitingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaView = svgaView;
    this.titleBar = titleBar;
    this.waitingText = waitingText;
  }

  @NonNull
  public static MatchLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchLiveBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_match_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attach must be false, so the view comes back unattached and the caller adds
    // its root.
    return inflate(inflater, null, false);
  }
}
