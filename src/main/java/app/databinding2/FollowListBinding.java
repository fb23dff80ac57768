/*
 * Abstract data-binding base for a list page layout with a search field and its clear and cancel
 * controls, a title, and a RecyclerView together with refresh and multi-state container views. A
 * generated subclass passes all seven views to the protected constructor. The one-argument inflate
 * calls the three-argument one, which adds the default component; that in turn calls the
 * four-argument one, where inflateInternal inflates the layout and returns the mapped binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.statepage.MultiStateContainer;

/**
 * Views of the member_follow_list_fragment layout; MemberFollowListFragmentBinding binds them.
 */
public abstract class FollowListBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleView;

  protected FollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView,
      ImageView clearButton,
      MultiStateContainer multiStateContainer,
      RecyclerView recyclerView,
      UiKitRefreshLayout refreshLayout,
      EditText searchInput,
      TextView titleView) {
    // The runtime must receive the component, root and observed-field count first; the seven final
    // fields can only be set here, in constructor order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.clearButton = clearButton;
    this.multiStateContainer = multiStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.titleView = titleView;
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the data-binding runtime maps
    // to it, cast to this base; the component argument is passed through as given.
    return ViewDataBinding.<FollowListBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_follow_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }
}
