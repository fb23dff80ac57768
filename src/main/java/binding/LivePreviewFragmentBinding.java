/*
 * Concrete binding for the preview layout. mapBindings walks the inflated tree once, placing the
 * root in slot 0 and each listed id in its own slot. The constructor then casts slots 1 to 15 into
 * LivePreviewBinding's fields. It binds no expressions, so after the first pass the dirty flag
 * stays 0 until invalidateAll is called again.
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
import androidx.constraintlayout.widget.Group;
import com.core.uikit.view.makeup.view.FuBeautyControlView;
import com.quararo.iwee.live.ui.anchorBox.HomeAnchorBoxView;

public class LivePreviewFragmentBinding extends LivePreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the indexes cast in the private constructor. For example, taskLayout
    // maps to 8, and the constructor casts bindings[8] to ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.hideableView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.matchIcon, 2);
    sViewsWithIds.put(com.zaldanor.R.id.closeButton, 3);
    sViewsWithIds.put(com.zaldanor.R.id.beautyToggle, 4);
    sViewsWithIds.put(com.zaldanor.R.id.beautyEntry, 5);
    sViewsWithIds.put(com.zaldanor.R.id.smallWindowIcon, 6);
    sViewsWithIds.put(com.zaldanor.R.id.smallWindowTips, 7);
    sViewsWithIds.put(com.zaldanor.R.id.taskLayout, 8);
    sViewsWithIds.put(com.zaldanor.R.id.taskText, 9);
    sViewsWithIds.put(com.zaldanor.R.id.taskProgress, 10);
    sViewsWithIds.put(com.zaldanor.R.id.taskExtra, 11);
    sViewsWithIds.put(com.zaldanor.R.id.anchorBox, 12);
    sViewsWithIds.put(com.zaldanor.R.id.cameraContainer, 13);
    sViewsWithIds.put(com.zaldanor.R.id.beautyView, 14);
    sViewsWithIds.put(com.zaldanor.R.id.anchorGroup, 15);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LivePreviewFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus the 15 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LivePreviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must equal LivePreviewBinding's parameter order. Views of the same class,
    // such as closeButton and beautyToggle, would still compile if swapped but would land in the
    // wrong fields.
    super(bindingComponent, root, 0
        , (Group) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (HomeAnchorBoxView) bindings[12]
        , (FrameLayout) bindings[13]
        , (FuBeautyControlView) bindings[14]
        , (Group) bindings[15]
        );
    // Slot 0 is the root, which must be a ConstraintLayout.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned and the root tag is stored. It marks the binding dirty
    // and calls requestRebind.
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
    // Every variable id is accepted and its value discarded.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Holding the lock keeps this reset from interleaving with invalidateAll on another thread.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
