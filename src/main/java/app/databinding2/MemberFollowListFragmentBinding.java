/*
 * Binding for a list layout with a search input, clear and cancel controls, a refresh layout, a
 * recycler view and a multi-state container. mapBindings gathers the root and seven id views into
 * 8 slots, and the constructor passes slots 1 to 7 to FollowListBinding. There are no variables or
 * observable fields, so the only binding state is one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.statepage.MultiStateContainer;

public class MemberFollowListFragmentBinding extends FollowListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids are listed alphabetically and their slot numbers follow that order; the constructor
    // casts them in turn, from cancelView as a TextView to titleView as a TextView.
    sViewsWithIds.put(com.zaldanor.R.id.cancelView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.clearButton, 2);
    sViewsWithIds.put(com.zaldanor.R.id.multiStateContainer, 3);
    sViewsWithIds.put(com.zaldanor.R.id.recyclerView, 4);
    sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 5);
    sViewsWithIds.put(com.zaldanor.R.id.searchInput, 6);
    sViewsWithIds.put(com.zaldanor.R.id.titleView, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MemberFollowListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = root slot 0 plus seven id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MemberFollowListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Positional arguments for FollowListBinding's constructor; if a view's type changes in the
    // layout, its cast here must change too.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (MultiStateContainer) bindings[3]
        , (RecyclerView) bindings[4]
        , (UiKitRefreshLayout) bindings[5]
        , (EditText) bindings[6]
        , (TextView) bindings[7]
        );
    // The root is kept only so its mapping tag can be cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind after all views are cast.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which will clear the flag set just above.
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
    // Stores nothing, so any variable passed here is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
