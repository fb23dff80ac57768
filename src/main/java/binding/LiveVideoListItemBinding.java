/*
 * Binds one video list card to the fields of its parent binding: a texture container, avatar,
 * call, badge and rank images, a live group, and nine text fields. The constructors map the card's
 * view tree into 17 slots and pass slots 1 to 16 to the superclass in order, keeping slot 0 as the
 * root. Since no variables exist, each rebind requested by invalidateAll ends with executeBindings
 * simply zeroing mDirtyFlags.
 */
package binding;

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
import com.core.uikit.view.UiKitSVGAImageView;

public class LiveVideoListItemBinding extends ItemVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered in alphabetical order of their names, from flTextureContainer at 1 to tvTag
    // at 16, and the constructor casts rely on that order.
    sViewsWithIds.put(com.zaldanor.R.id.flTextureContainer, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivAvatar, 2);
    sViewsWithIds.put(com.zaldanor.R.id.ivCall, 3);
    sViewsWithIds.put(com.zaldanor.R.id.ivFreeBadge, 4);
    sViewsWithIds.put(com.zaldanor.R.id.ivRank, 5);
    sViewsWithIds.put(com.zaldanor.R.id.layoutLive, 6);
    sViewsWithIds.put(com.zaldanor.R.id.svgaLive, 7);
    sViewsWithIds.put(com.zaldanor.R.id.tvAudience, 8);
    sViewsWithIds.put(com.zaldanor.R.id.tvCountdown, 9);
    sViewsWithIds.put(com.zaldanor.R.id.tvLanguage, 10);
    sViewsWithIds.put(com.zaldanor.R.id.tvLocation, 11);
    sViewsWithIds.put(com.zaldanor.R.id.tvNationFlag, 12);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 13);
    sViewsWithIds.put(com.zaldanor.R.id.tvPrice, 14);
    sViewsWithIds.put(com.zaldanor.R.id.tvStatus, 15);
    sViewsWithIds.put(com.zaldanor.R.id.tvTag, 16);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveVideoListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private LiveVideoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 8 to 16 are all TextViews, so a misordered id there still casts and silently swaps
    // which text a superclass field points at.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (UiKitSVGAImageView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        );
    // Slot 0 is not in the id table; this cast assumes mapBindings put the root ConstraintLayout
    // there.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // Any nonzero value counts, so both the initial all-ones value and the single bit from
      // invalidateAll report pending work.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
