/*
 * Binds one small card's view tree for use in a row. A static table assigns thirteen child view
 * ids to slots 1 to 13, and mapBindings gathers the views into a fourteen-entry array. The
 * constructor passes those slots, cast to their view classes, to SmallCardBinding and keeps slot 0
 * as the root FrameLayout. State is limited to one dirty flag. The constructor sets it through
 * invalidateAll, and executeBindings clears it under synchronized(this).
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;

public class ComLiveVideoListItemSquareBinding extends SmallCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The same thirteen ids as the large card type, in the same slot order. The two subclasses
    // differ only in which base class receives the views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.cardLayout, 1);
    sViewsWithIds.put(com.zaldanor.R.id.avatar, 2);
    sViewsWithIds.put(com.zaldanor.R.id.textureContainer, 3);
    sViewsWithIds.put(com.zaldanor.R.id.nickname, 4);
    sViewsWithIds.put(com.zaldanor.R.id.nationFlag, 5);
    sViewsWithIds.put(com.zaldanor.R.id.systemLanguage, 6);
    sViewsWithIds.put(com.zaldanor.R.id.statusView, 7);
    sViewsWithIds.put(com.zaldanor.R.id.tagView, 8);
    sViewsWithIds.put(com.zaldanor.R.id.freeTag, 9);
    sViewsWithIds.put(com.zaldanor.R.id.liveBadge, 10);
    sViewsWithIds.put(com.zaldanor.R.id.liveLabel, 11);
    sViewsWithIds.put(com.zaldanor.R.id.svga, 12);
    sViewsWithIds.put(com.zaldanor.R.id.clickArea, 13);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Never 0 before the first executeBindings: all ones at field initialization, then 0x1 after the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ComLiveVideoListItemSquareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 is 13 mapped ids plus slot 0 for the root; a smaller value would leave no index
    // for the last id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ComLiveVideoListItemSquareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the SmallCardBinding constructor order, which matches slots 1 to 13. A view
    // whose class differs from its cast fails here with a ClassCastException.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (ImageView) bindings[2],
        (FrameLayout) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (ImageView) bindings[9],
        (LinearLayout) bindings[10],
        (TextView) bindings[11],
        (UiKitSVGAImageView) bindings[12],
        (View) bindings[13]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After the root tag is cleared, setRootTag ties this binding to the root view so it can be
    // recovered from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Only queues a rebind. hasPendingBindings stays true until that queued pass calls
    // executeBindings.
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
    // The local field count passed up is 0, so no observable is registered and every change
    // reports false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Ends the pending state; no view property is set.
      mDirtyFlags = 0;
    }
  }
}
