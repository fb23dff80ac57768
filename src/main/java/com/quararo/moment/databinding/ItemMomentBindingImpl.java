/*
 * Binds the views of one moment row for data binding. A static table gives each view id a slot,
 * and mapBindings scans the inflated tree into a 27-slot array. The constructor passes slots 1 to
 * 26 to the parent class as typed view fields and keeps slot 0, the root frame, for itself. The
 * binding holds no variables, so its dirty flag only records whether a rebind is pending, and
 * running the bindings just clears that flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.room.UiKitAvatarView;
import com.core.uikit.view.stateview.StateConstraintLayout;
import com.member.common.view.SampleCoverVideo;
import com.opensource.svgaplayer.SVGAImageView;
import databinding.ItemMomentBinding;

public class ItemMomentBindingImpl extends ItemMomentBinding {

  /**
   * The row includes no other layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot index for each view that has an id. These numbers must match the order of the casts
   * passed to super; if they drifted, a view would be cast to the wrong type at construction.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.avatarView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.btnComment, 2);
    sViewsWithIds.put(com.zaldanor.R.id.btnExpand, 3);
    sViewsWithIds.put(com.zaldanor.R.id.btnFollow, 4);
    sViewsWithIds.put(com.zaldanor.R.id.btnMore, 5);
    sViewsWithIds.put(com.zaldanor.R.id.btnVideoPreview, 6);
    sViewsWithIds.put(com.zaldanor.R.id.clItem, 7);
    sViewsWithIds.put(com.zaldanor.R.id.groupClick, 8);
    sViewsWithIds.put(com.zaldanor.R.id.ivChat, 9);
    sViewsWithIds.put(com.zaldanor.R.id.ivLike, 10);
    sViewsWithIds.put(com.zaldanor.R.id.ivVip, 11);
    sViewsWithIds.put(com.zaldanor.R.id.layoutChat, 12);
    sViewsWithIds.put(com.zaldanor.R.id.layoutMedia, 13);
    sViewsWithIds.put(com.zaldanor.R.id.layoutOnline, 14);
    sViewsWithIds.put(com.zaldanor.R.id.layoutVideo, 15);
    sViewsWithIds.put(com.zaldanor.R.id.rvPicture, 16);
    sViewsWithIds.put(com.zaldanor.R.id.svgaLike, 17);
    sViewsWithIds.put(com.zaldanor.R.id.tvChatPaid, 18);
    sViewsWithIds.put(com.zaldanor.R.id.tvCommentCount, 19);
    sViewsWithIds.put(com.zaldanor.R.id.tvContent, 20);
    sViewsWithIds.put(com.zaldanor.R.id.tvLikeCount, 21);
    sViewsWithIds.put(com.zaldanor.R.id.tvLocation, 22);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 23);
    sViewsWithIds.put(com.zaldanor.R.id.tvTime, 24);
    sViewsWithIds.put(com.zaldanor.R.id.videoPlayer, 25);
    sViewsWithIds.put(com.zaldanor.R.id.viewOnlineStatus, 26);
  }

  /**
   * The row's root, taken from slot 0 of the mapped array.
   */
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to bit 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots cover the root plus the 26 ids in sViewsWithIds. A smaller size would leave the
    // later ids out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ItemMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields the parent class tracks; this row has none.
    super(bindingComponent, root, 0
        , (UiKitAvatarView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (Group) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (StateConstraintLayout) bindings[12]
        , (FrameLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (FrameLayout) bindings[15]
        , (RecyclerView) bindings[16]
        , (SVGAImageView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (SampleCoverVideo) bindings[25]
        , (View) bindings[26]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can attach this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the row
    // is first drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings read and reset
    // under the same lock.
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
    // No variable is kept, so any id is accepted and the call has no effect.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, running the bindings only resets the flag, after which
    // hasPendingBindings reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
