/*
 * Abstract data binding for the oioi_live_video_list_new_fragment layout, holding five views that
 * the constructor stores once. All three inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout ID. The one-argument form uses no parent and no
 * attach, and the three-argument form supplies DataBindingUtil's default component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.statepage.MultiStateContainer;

/**
 * Views of the oioi_live_video_list_new_fragment layout; OioiLiveVideoListNewFragmentBinding binds them.
 */
public abstract class OiOiVideoListNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView partyRecycler;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Protected, so only subclasses construct it; the local field count goes straight to
   * ViewDataBinding.
   */
  protected OiOiVideoListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView partyRecycler,
      UiKitRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      MultiStateContainer stateContainer,
      UiKitLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partyRecycler = partyRecycler;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.loadingView = loadingView;
  }

  @NonNull
  public static OiOiVideoListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OiOiVideoListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<OiOiVideoListNewBinding>inflateInternal(inflater, com.zaldanor.R.layout.oioi_live_video_list_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OiOiVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached; the caller adds its root.
    return inflate(inflater, null, false);
  }
}
