/*
 * Abstract data-binding base for a list screen layout with a RecyclerView, a refresh layout and a
 * multi-state container, whose generated subclass passes those views to the protected constructor.
 * All three inflate overloads end in the four-argument one, which calls
 * ViewDataBinding.inflateInternal with the layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.statepage.MultiStateContainer;

/**
 * Views of the member_props_new_fragment layout; MemberPropsNewFragmentBinding binds them.
 */
public abstract class FragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateContainer stateContainer;

  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      UiKitRefreshLayout refreshLayout,
      MultiStateContainer stateContainer) {
    // The component, root and observed-field count go to the runtime before the three final view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateContainer = stateContainer;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the data-binding runtime creates for this layout id, cast to this base.
    return ViewDataBinding.<FragmentBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_props_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }
}
