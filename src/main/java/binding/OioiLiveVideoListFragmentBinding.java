/*
 * Concrete data binding for a live video list fragment layout with a LinearLayout root. The public
 * constructor has mapBindings fill a 23-slot array: slot 0 is the root and slots 1 to 22 are the
 * views keyed in sViewsWithIds. The private constructor casts each slot and hands it to
 * databinding.OiOiVideoListBinding. No expressions are bound, so mDirtyFlags only tracks a pending
 * rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all
 * under the object's lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.UiKitSVGAImageView;

public class OioiLiveVideoListFragmentBinding extends databinding.OiOiVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes cast in the private constructor; for example,
    // refreshLayout is slot 16 and is cast to UiKitRefreshLayout.
    sViewsWithIds.put(com.zaldanor.R.id.tabLayout, 1);
    sViewsWithIds.put(com.zaldanor.R.id.momentTab, 2);
    sViewsWithIds.put(com.zaldanor.R.id.tabSpacer, 3);
    sViewsWithIds.put(com.zaldanor.R.id.partyTab, 4);
    sViewsWithIds.put(com.zaldanor.R.id.groupMatchCard, 5);
    sViewsWithIds.put(com.zaldanor.R.id.matchButtonBg, 6);
    sViewsWithIds.put(com.zaldanor.R.id.matchButton, 7);
    sViewsWithIds.put(com.zaldanor.R.id.ivMatchAvatar, 8);
    sViewsWithIds.put(com.zaldanor.R.id.ivUserAvatar, 9);
    sViewsWithIds.put(com.zaldanor.R.id.tvMatch, 10);
    sViewsWithIds.put(com.zaldanor.R.id.tvMatchCardCount, 11);
    sViewsWithIds.put(com.zaldanor.R.id.ivMatching, 12);
    sViewsWithIds.put(com.zaldanor.R.id.svipMatchingBg, 13);
    sViewsWithIds.put(com.zaldanor.R.id.svgaMatchCall, 14);
    sViewsWithIds.put(com.zaldanor.R.id.svgaSvipMatching, 15);
    sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 16);
    sViewsWithIds.put(com.zaldanor.R.id.recyclerView, 17);
    sViewsWithIds.put(com.zaldanor.R.id.ivEmpty, 18);
    sViewsWithIds.put(com.zaldanor.R.id.tvEmptyTip, 19);
    sViewsWithIds.put(com.zaldanor.R.id.tvEmptyAction, 20);
    sViewsWithIds.put(com.zaldanor.R.id.actionButton, 21);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 22);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1 before any
   * binding runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OioiLiveVideoListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: the root plus the 22 IDs mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private OioiLiveVideoListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (TextView) bindings[2],
        (View) bindings[3],
        (TextView) bindings[4],
        (FrameLayout) bindings[5],
        (View) bindings[6],
        (LinearLayout) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (ImageView) bindings[12],
        (View) bindings[13],
        (UiKitSVGAImageView) bindings[14],
        (UiKitSVGAImageView) bindings[15],
        (UiKitRefreshLayout) bindings[16],
        (RecyclerView) bindings[17],
        (ImageView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (FrameLayout) bindings[21],
        (UiKitLoadingView) bindings[22]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once it has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it in this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the initial all-ones, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variableId without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding is built with zero local fields, so there is no field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole bind step, since no view is updated.
      mDirtyFlags = 0;
    }
  }
}
