/*
 * Maps the four views of the tab_friends layout that carry ids, wraps the empty-state ViewStub in
 * a ViewStubProxy, and registers itself on the root. With no variables or observed fields,
 * executeBindings only clears the pending flag. Construction calls invalidateAll, so a rebind is
 * requested as soon as the binding exists.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;

/**
 * Views of the tab_friends layout (the friends conversation list). It binds no expressions, so
 * dirtyFlags only records whether a rebind is pending. No module mapper lists this layout, so
 * inflate builds the binding itself.
 */
public class TabFriendsBinding extends ViewDataBinding {
  /**
   * Null tells mapBindings that this layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
   * fill slots 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 2);
    sViewsWithIds.put(com.zaldanor.R.id.rvConversation, 3);
    sViewsWithIds.put(com.zaldanor.R.id.stubEmpty, 4);
  }

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final ViewStubProxy stubEmpty;

  public long dirtyFlags;

  public TabFriendsBinding(DataBindingComponent bindingComponent, View root) {
    // The array size 5 covers the root slot plus the four id entries in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last argument is the number of locally observed fields, which is zero here.
    super(bindingComponent, root, 0);
    this.loadingView = (UiKitLoadingView) bindings[1];
    this.refreshLayout = (UiKitRefreshLayout) bindings[2];
    this.rvConversation = (RecyclerView) bindings[3];
    this.stubEmpty = new ViewStubProxy((ViewStub) bindings[4]);
    // Starts with every bit set so that the binding counts as pending before invalidateAll narrows
    // it to 1.
    this.dirtyFlags = -1;
    ((View) bindings[0]).setTag(null);
    // Links the proxy to this binding so that the stub's later inflation is tied to it.
    this.stubEmpty.setContainingBinding(this);
    // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static TabFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(com.zaldanor.R.layout.tab_friends, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new TabFriendsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @NonNull
  public static TabFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so executing only clears the pending flag. Synchronizing guards against
      // concurrent invalidateAll calls.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks a rebind as pending before it is scheduled, so hasPendingBindings reports true until
      // executeBindings runs.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever triggers a rebind.
    return false;
  }
}
