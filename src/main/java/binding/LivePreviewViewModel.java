/*
 * Abstract binding base for a list tab layout, holding a banner, notification views, a loading
 * view, a refresh layout, two RecyclerViews and a ViewStubProxy. The constructor only stores the
 * views the subclass passes in. inflate creates the view with the LayoutInflater and hands it to
 * the subclass constructor, which maps and links the views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.youth.banner.Banner;

/**
 * Views of the tab_conversation layout (the conversation list tab); LivePreviewViewModelImpl binds
 * them. No module mapper lists this layout, so inflate builds the Impl itself.
 */
public abstract class LivePreviewViewModel extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivCloseNotification;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView notificationGuide;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final RecyclerView rvTopOnline;

  /**
   * Wraps a ViewStub, so the view it stands for exists only after the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy stubEmpty;

  /**
   * Fields are assigned in parameter order; the subclass supplies them from its mapBindings slots.
   */
  protected LivePreviewViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivCloseNotification,
      UiKitLoadingView loadingView,
      TextView notificationGuide,
      UiKitRefreshLayout refreshLayout,
      RecyclerView rvConversation,
      RecyclerView rvTopOnline,
      ViewStubProxy stubEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivCloseNotification = ivCloseNotification;
    this.loadingView = loadingView;
    this.notificationGuide = notificationGuide;
    this.refreshLayout = refreshLayout;
    this.rvConversation = rvConversation;
    this.rvTopOnline = rvTopOnline;
    this.stubEmpty = stubEmpty;
  }

  @NonNull
  public static LivePreviewViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates unattached, so the returned view is the layout root and takes layout params from
    // root when root is non-null. The view is added to root only when attachToRoot is true, which
    // then requires a non-null root.
    View view = inflater.inflate(com.zaldanor.R.layout.tab_conversation, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The Impl constructor maps the views, links the stub proxy and registers itself on the view.
    return new LivePreviewViewModelImpl(DataBindingUtil.getDefaultComponent(), view);
  }

  @NonNull
  public static LivePreviewViewModel inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }
}
