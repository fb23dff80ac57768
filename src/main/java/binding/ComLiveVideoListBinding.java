/*
 * Holds the four views of a list screen as final fields set once by a subclass constructor: a
 * loading view, a RecyclerView, a refresh layout and a MultiStateContainer. Creating a binding
 * goes through the inflate overloads at the end. The one- and three-argument forms step down to
 * the four-argument form, which passes the layout id and component to
 * ViewDataBinding.inflateInternal.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.statepage.MultiStateContainer;

/**
 * Views of the com_live_video_list_fragment layout; ComLiveVideoListFragmentBinding binds them.
 */
public abstract class ComLiveVideoListBinding extends ViewDataBinding {
  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateContainer stateContainer;

  /**
   * The four views arrive already cast by the subclass. The base constructor receives the
   * component, root and local field count before the fields are assigned.
   */
  protected ComLiveVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitLoadingView loadingView,
      RecyclerView recyclerView,
      UiKitRefreshLayout refreshLayout,
      MultiStateContainer stateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateContainer = stateContainer;
  }

  @NonNull
  public static ComLiveVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component held by DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComLiveVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComLiveVideoListBinding>inflateInternal(inflater, com.zaldanor.R.layout.com_live_video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ComLiveVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the parent are not applied and the view is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }
}
