/*
 * Concrete binding for a layout that includes an empty-state layout. mapBindings fills a 4-slot
 * array with the root, the included MemberEmptyDataBinding and two id views. The constructor
 * registers the included binding as a child. invalidateAll, hasPendingBindings and executeBindings
 * each pass through to that child, so both bindings are rebound together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitTitleBar;
import app.databinding2.MemberEmptyDataBinding;

public class MemberBlackListFragmentBinding extends MemberBlackListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 4, the same slot count that is passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include under parent slot 0, the root, lands in slot 1 and is built from the
    // member_empty_data layout; the three arrays are parallel, with one entry per include.
    sIncludes.setIncludes(0,
        new String[] {"member_empty_data"},
        new int[] {1},
        new int[] {com.zaldanor.R.layout.member_empty_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.recyclerView, 2);
    sViewsWithIds.put(com.zaldanor.R.id.titleBar, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MemberBlackListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root, 1 the included binding, 2 recyclerView, 3 titleBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MemberBlackListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes a local field count of 1, where the sibling bindings pass 0.
    super(bindingComponent, root, 1
        , (MemberEmptyDataBinding) bindings[1]
        , (RecyclerView) bindings[2]
        , (UiKitTitleBar) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of emptyLayout, so the child's rebind requests go through
    // this binding.
    setContainedBinding(this.emptyLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2 here rather than 0x1; any nonzero value counts as pending.
      mDirtyFlags = 0x2L;
    }
    // Also invalidates the child, so a full rebind covers the included layout.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts, so this binding is not reported as clean while the
    // included layout still needs binding.
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // After clearing its own flags, runs the child's pending bindings; nothing else is bound here.
    executeBindingsOn(emptyLayout);
  }
}
