/*
 * Base data-binding type for the live video list fragment, holding twenty-four views. They include
 * a collapsing app bar with back, help and info buttons, an intro container with two VIP icon and
 * text pairs, and a group of sign views with their own scroller and RecyclerView. Also held are
 * the refreshable video list, an empty-state group and two loading views. The inflate overloads
 * meet in one inflateInternal call, after which the runtime returns the subclass that supplies
 * these views through the protected constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Views of the live_video_list_fragment layout; LiveVideoListFragmentBinding binds them.
 */
public abstract class VideoListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayout introContainer;

  @NonNull
  public final ImageView vipIconLeft;

  @NonNull
  public final TextView vipTextLeft;

  @NonNull
  public final ImageView vipIconRight;

  @NonNull
  public final TextView vipTextRight;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final HorizontalScrollView signScroll;

  /**
   * Typed as a plain View, so only View methods are available without a cast; shadowView is typed
   * the same way.
   */
  @NonNull
  public final View signIndicator;

  /**
   * One of two RecyclerViews; videoRecycler is the other, and a subclass must keep their argument
   * positions apart.
   */
  @NonNull
  public final RecyclerView signRecycler;

  @NonNull
  public final ImageView signArrow;

  @NonNull
  public final TextView signStatusButton;

  @NonNull
  public final View shadowView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoRecycler;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Shares its type with loadingView, so which one shows depends only on which field a caller
   * uses.
   */
  @NonNull
  public final UiKitLoadingView callLoadingView;

  /**
   * Every argument is stored by position; the list repeats types (seven ImageViews, six TextViews,
   * two RecyclerViews, two UiKitLoadingViews, two plain Views), so a subclass passing two of one
   * type out of order compiles but binds the wrong view. _localFieldCount goes to ViewDataBinding
   * as the number of observable fields it tracks.
   */
  protected VideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar,
      ImageView backButton,
      ImageView helpButton,
      ImageView infoButton,
      LinearLayout introContainer,
      ImageView vipIconLeft,
      TextView vipTextLeft,
      ImageView vipIconRight,
      TextView vipTextRight,
      TextView signButton,
      HorizontalScrollView signScroll,
      View signIndicator,
      RecyclerView signRecycler,
      ImageView signArrow,
      TextView signStatusButton,
      View shadowView,
      UiKitRefreshLayout refreshLayout,
      RecyclerView videoRecycler,
      ImageView emptyImage,
      TextView emptyTitle,
      TextView emptySubtitle,
      UiKitLoadingView loadingView,
      UiKitLoadingView callLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.infoButton = infoButton;
    this.introContainer = introContainer;
    this.vipIconLeft = vipIconLeft;
    this.vipTextLeft = vipTextLeft;
    this.vipIconRight = vipIconRight;
    this.vipTextRight = vipTextRight;
    this.signButton = signButton;
    this.signScroll = signScroll;
    this.signIndicator = signIndicator;
    this.signRecycler = signRecycler;
    this.signArrow = signArrow;
    this.signStatusButton = signStatusButton;
    this.shadowView = shadowView;
    this.refreshLayout = refreshLayout;
    this.videoRecycler = videoRecycler;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
    this.loadingView = loadingView;
    this.callLoadingView = callLoadingView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class the runtime creates; with attachToRoot true, root
    // must be non-null.
    return ViewDataBinding.<VideoListBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and parentless, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }
}
