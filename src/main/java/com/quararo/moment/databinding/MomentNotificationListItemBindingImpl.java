/*
 * Binds the views of one moment-notification row for data binding. A static id-to-slot table lets
 * mapBindings fill a 19-slot array from the inflated tree. Slots 1 to 18 go to the parent class as
 * typed fields, and slot 0 is the root frame. With no variables, the dirty flag only marks a
 * pending rebind, and running the bindings clears it.
 */
package com.quararo.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import databinding.MomentNotificationListItemBinding;

public class MomentNotificationListItemBindingImpl extends MomentNotificationListItemBinding {

  /**
   * The row includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot index per view id. The order must match the casts in the private constructor, or views
   * would be cast to the wrong types.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.ivAvatar, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivMomentCover, 2);
    sViewsWithIds.put(com.zaldanor.R.id.ivPlay, 3);
    sViewsWithIds.put(com.zaldanor.R.id.ivTag, 4);
    sViewsWithIds.put(com.zaldanor.R.id.layoutItem, 5);
    sViewsWithIds.put(com.zaldanor.R.id.layoutTag, 6);
    sViewsWithIds.put(com.zaldanor.R.id.layoutTagBg, 7);
    sViewsWithIds.put(com.zaldanor.R.id.svgaLike, 8);
    sViewsWithIds.put(com.zaldanor.R.id.tvChat, 9);
    sViewsWithIds.put(com.zaldanor.R.id.tvContent, 10);
    sViewsWithIds.put(com.zaldanor.R.id.tvLike, 11);
    sViewsWithIds.put(com.zaldanor.R.id.tvMomentContent, 12);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 13);
    sViewsWithIds.put(com.zaldanor.R.id.tvOnlineStatus, 14);
    sViewsWithIds.put(com.zaldanor.R.id.tvReply, 15);
    sViewsWithIds.put(com.zaldanor.R.id.tvTime, 16);
    sViewsWithIds.put(com.zaldanor.R.id.tvVideoCall, 17);
    sViewsWithIds.put(com.zaldanor.R.id.vUnreadDot, 18);
  }

  /**
   * The row's root frame from slot 0; its layout tag is cleared before setRootTag attaches this
   * binding to it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits set means pending until the constructor's invalidateAll reduces the flags to bit 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MomentNotificationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover the root plus the 18 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MomentNotificationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are tracked, so onFieldChange is never relied on.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (FrameLayout) bindings[6]
        , (View) bindings[7]
        , (SVGAImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (View) bindings[18]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind so the binding is clean before the row is drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Reads and writes of mDirtyFlags share this lock with hasPendingBindings and executeBindings.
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
    // No variable is stored; any id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to evaluate, so a rebind only marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
