/*
 * Data-binding holder for the uikit_component_media_preview layout. It keeps six view references:
 * a picture, a video view, a bottom bar, a frame, a pager and a close text. A concrete subclass
 * passes them in through the protected constructor. The static inflate overloads narrow into one
 * another, ending in ViewDataBinding.inflateInternal with this layout.
 */
package k6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.core.uikit.view.UiKitVideoView;

/**
 * Views of the uikit_component_media_preview layout; UikitComponentMediaPreviewBinding binds them.
 */
public abstract class UiKitMediaPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final UiKitVideoView ivVideoPlay;

  @NonNull
  public final LinearLayout mBottomNavLayout;

  @NonNull
  public final FrameLayout picLayout;

  @NonNull
  public final ViewPager picViewpager;

  @NonNull
  public final TextView tvQueryClose;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the views are stored as given rather
   * than looked up here.
   */
  protected UiKitMediaPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicture,
      UiKitVideoView ivVideoPlay,
      LinearLayout mBottomNavLayout,
      FrameLayout picLayout,
      ViewPager picViewpager,
      TextView tvQueryClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.ivVideoPlay = ivVideoPlay;
    this.mBottomNavLayout = mBottomNavLayout;
    this.picLayout = picLayout;
    this.picViewpager = picViewpager;
    this.tvQueryClose = tvQueryClose;
  }

  @NonNull
  public static UiKitMediaPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default, so callers that never set one can
    // still inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiKitMediaPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step; the result is the binding for this layout,
    // typed as this base class.
    return ViewDataBinding.<UiKitMediaPreviewFragmentBinding>inflateInternal(inflater, com.zaldanor.R.layout.uikit_component_media_preview, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitMediaPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false gives a detached view whose own layout params are not
    // applied, since no parent exists to build them.
    return inflate(inflater, null, false);
  }
}
