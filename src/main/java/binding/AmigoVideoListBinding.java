/*
 * Declares the nine views of the video list layout as final fields: two TextViews, an ImageView, a
 * ConstraintLayout, an SVGA view, two UiKitLoadingViews, a refresh layout and a ViewPager2. The
 * protected constructor takes them in a fixed order that subclasses must match. Every static
 * inflate method ends in inflateInternal with this layout id.
 */
package binding;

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
import androidx.viewpager2.widget.ViewPager2;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the amigo_live_video_list_fragment layout; AmigoLiveVideoListFragmentBinding binds them.
 */
public abstract class AmigoVideoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final UiKitSVGAImageView guideSvga;

  /**
   * loadingView and requestLoading share the type UiKitLoadingView, so swapping their constructor
   * arguments would compile yet bind each field to the other's view.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final UiKitLoadingView requestLoading;

  @NonNull
  public final ViewPager2 viewPager;

  protected AmigoVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyDesc,
      ImageView emptyImage,
      TextView emptyTitle,
      ConstraintLayout guideLayout,
      UiKitSVGAImageView guideSvga,
      UiKitLoadingView loadingView,
      UiKitRefreshLayout refreshLayout,
      UiKitLoadingView requestLoading,
      ViewPager2 viewPager) {
    // Passes the local field count on to ViewDataBinding, which sizes its field observers from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDesc = emptyDesc;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.guideLayout = guideLayout;
    this.guideSvga = guideSvga;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.requestLoading = requestLoading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AmigoVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same path with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmigoVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmigoVideoListBinding>inflateInternal(inflater, com.zaldanor.R.layout.amigo_live_video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AmigoVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }
}
