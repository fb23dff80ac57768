/*
 * Binds the three views of one notification-type choice row: an icon, a selected mark and the type
 * label. mapBindings fills a 4-slot array from the id table, the constructor hands slots 1 to 3 to
 * the parent class, and slot 0 is the root. A rebind only clears the dirty flag, since no
 * variables or expressions exist.
 */
package com.quararo.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.MomentNotificationSelectItemBinding;

public class MomentNotificationSelectItemBindingImpl extends MomentNotificationSelectItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots must follow the order of the casts passed to super.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.ivIcon, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivSelected, 2);
    sViewsWithIds.put(com.zaldanor.R.id.tvType, 3);
  }

  /**
   * Unlike the other rows, this root is a ConstraintLayout; the cast from slot 0 fails if the
   * layout's root changes type.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MomentNotificationSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots cover the root and three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MomentNotificationSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to bit 1 and schedules the first rebind.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all that running the bindings does, so hasPendingBindings turns false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
