/*
 * Connects an inflated layout to a binding object that has no variables. The public constructor
 * lets mapBindings gather the root and sixteen id-tagged views into a 17-slot array. The private
 * constructor passes slots 1 to 16 to BackPackBinding and keeps slot 0 as the root. invalidateAll
 * replaces the all-bits-set start value of the dirty flags with 0x1 and asks for a rebind;
 * executeBindings only clears the flags, because no view is written from data.
 */
package app.databinding2;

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
import androidx.viewpager.widget.ViewPager;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.room.UiKitAvatarView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import databinding.BackPackBinding;

public class MemberBackpackNewFragmentBinding extends BackPackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so no included bindings are mapped.
    sIncludes = null;
    // Each id maps to the slot of the bindings array that receives its view, and these slots must
    // line up with the casts in the private constructor; for example, carSvgaView goes to slot 5
    // and is cast to UiKitSVGAImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.avatarView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.backButton, 2);
    sViewsWithIds.put(com.zaldanor.R.id.bottomLayout, 3);
    sViewsWithIds.put(com.zaldanor.R.id.carEffectLayout, 4);
    sViewsWithIds.put(com.zaldanor.R.id.carSvgaView, 5);
    sViewsWithIds.put(com.zaldanor.R.id.descText, 6);
    sViewsWithIds.put(com.zaldanor.R.id.entranceBannerImage, 7);
    sViewsWithIds.put(com.zaldanor.R.id.entranceBannerLayout, 8);
    sViewsWithIds.put(com.zaldanor.R.id.entranceBannerSvga, 9);
    sViewsWithIds.put(com.zaldanor.R.id.entranceNameText, 10);
    sViewsWithIds.put(com.zaldanor.R.id.expireLabel, 11);
    sViewsWithIds.put(com.zaldanor.R.id.expireText, 12);
    sViewsWithIds.put(com.zaldanor.R.id.magicIndicator, 13);
    sViewsWithIds.put(com.zaldanor.R.id.propsImage, 14);
    sViewsWithIds.put(com.zaldanor.R.id.useButton, 15);
    sViewsWithIds.put(com.zaldanor.R.id.viewPager, 16);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1; any nonzero
   * value means bindings are pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MemberBackpackNewFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the array size: slot 0 for the root plus one slot for each of the sixteen entries in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private MemberBackpackNewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked. The views go to
    // BackPackBinding by position, so adding a view needs a new id entry, a larger count for
    // mapBindings and a new argument at the matching position here.
    super(bindingComponent, root, 0
        , (UiKitAvatarView) bindings[1]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (FrameLayout) bindings[4]
        , (UiKitSVGAImageView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (UiKitSVGAImageView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (MagicIndicator) bindings[13]
        , (ImageView) bindings[14]
        , (TextView) bindings[15]
        , (ViewPager) bindings[16]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the layout put on the root for mapping, so the root carries no leftover
    // marker.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so the library can find it from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the only flag bit under the lock, so hasPendingBindings reports true until
      // executeBindings runs.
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
    // Stores nothing, so any variable passed here has no effect on the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all the rebind does; no view is written.
      mDirtyFlags = 0;
    }
  }
}
