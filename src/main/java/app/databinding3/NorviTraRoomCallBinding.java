/*
 * Builds a binding over a ConstraintLayout root and seven named children (an inner
 * ConstraintLayout, three ImageViews and three TextViews) and hands them to
 * LiveRoomCallViewBinding in slot order. No variables or expressions are bound, so the class keeps
 * only a flag saying whether a rebind is still pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.LiveRoomCallViewBinding;

public class NorviTraRoomCallBinding extends LiveRoomCallViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 holds callLayout, a ConstraintLayout separate from the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.callLayout, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivAccept, 2);
    sViewsWithIds.put(com.zaldanor.R.id.ivAvatar, 3);
    sViewsWithIds.put(com.zaldanor.R.id.ivReject, 4);
    sViewsWithIds.put(com.zaldanor.R.id.tvCountdown, 5);
    sViewsWithIds.put(com.zaldanor.R.id.tvIncome, 6);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public NorviTraRoomCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 8 is one root slot plus the seven registered ids; a smaller size would
    // leave no slot for the higher indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NorviTraRoomCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so hasPendingBindings returns true until the first
    // executeBindings.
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
    // Accepts any id; the value is not stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
