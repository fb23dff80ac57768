/*
 * Holds the three views that a concrete subclass passes to the protected constructor, and offers
 * static inflate helpers. Every helper ends in inflateInternal with the member_black_list_fragment
 * layout, which returns the binding the library creates for that layout, cast to this type.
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
import com.core.uikit.view.UiKitTitleBar;
import app.databinding2.MemberEmptyDataBinding;

/**
 * Views of the member_black_list_fragment layout; MemberBlackListFragmentBinding binds them.
 */
public abstract class MemberBlackListBinding extends ViewDataBinding {
  /**
   * The included empty-state layout is exposed as its own binding object, not as a plain view.
   */
  @NonNull
  public final MemberEmptyDataBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  protected MemberBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MemberEmptyDataBinding emptyLayout,
      RecyclerView recyclerView,
      UiKitTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MemberBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set for the whole process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<MemberBlackListBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_black_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MemberBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }
}
