/*
 * Concrete binding behind OiOiVideoListNewBinding for a layout with a ConstraintLayout root and
 * five mapped views. The public constructor has mapBindings fill a six-slot array. The private
 * constructor casts slots 1 to 5 into the base class, keeps slot 0 as mboundView0, then calls
 * invalidateAll. mDirtyFlags is the only mutable state: it is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the object's lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.statepage.MultiStateContainer;

public class OioiLiveVideoListNewFragmentBinding extends OiOiVideoListNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // For example, stateContainer maps to slot 4, which is cast below to MultiStateContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.partyRecycler, 1);
    sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 2);
    sViewsWithIds.put(com.zaldanor.R.id.recyclerView, 3);
    sViewsWithIds.put(com.zaldanor.R.id.stateContainer, 4);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public OioiLiveVideoListNewFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OioiLiveVideoListNewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (UiKitRefreshLayout) bindings[2],
        (RecyclerView) bindings[3],
        (MultiStateContainer) bindings[4],
        (UiKitLoadingView) bindings[5]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variableId; nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions, clearing the flag completes the bind.
      mDirtyFlags = 0;
    }
  }
}
