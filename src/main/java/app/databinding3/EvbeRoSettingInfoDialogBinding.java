/*
 * Data binding implementation for a settings dialog layout, passing eleven ID'd views plus the
 * root up to EvbeRoSettingBinding. The public constructor runs mapBindings to collect the views
 * into an array, indexed as listed in sViewsWithIds, and the private constructor casts each slot
 * to its view type. No variables or observable fields are bound, so the dirty flags only track
 * whether a rebind is pending, and executeBindings simply clears them.
 */
package app.databinding3;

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
import binding.EvbeRoSettingBinding;

public class EvbeRoSettingInfoDialogBinding extends EvbeRoSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, which is why
   * the slots here run from 1 to 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.closeBtn, 1);
    sViewsWithIds.put(com.zaldanor.R.id.confirmBtn, 2);
    sViewsWithIds.put(com.zaldanor.R.id.coverImage, 3);
    sViewsWithIds.put(com.zaldanor.R.id.cpModeBtn, 4);
    sViewsWithIds.put(com.zaldanor.R.id.introCount, 5);
    sViewsWithIds.put(com.zaldanor.R.id.introInput, 6);
    sViewsWithIds.put(com.zaldanor.R.id.modeHint, 7);
    sViewsWithIds.put(com.zaldanor.R.id.modeLayout, 8);
    sViewsWithIds.put(com.zaldanor.R.id.nameCount, 9);
    sViewsWithIds.put(com.zaldanor.R.id.nameInput, 10);
    sViewsWithIds.put(com.zaldanor.R.id.partyModeBtn, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 1, and any
   * nonzero value counts as a pending binding.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EvbeRoSettingInfoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: eleven mapped views in slots 1 to 11 plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private EvbeRoSettingInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange below, which watches no fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (EditText) bindings[6]
        , (View) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[9]
        , (EditText) bindings[10]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the root's tag after mapBindings leaves it ready for setRootTag on the next line.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks bit 0 dirty under the lock, then requestRebind schedules executeBindings to clear
      // it.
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
    // Returns true for every variableId without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, so hasPendingBindings reports false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
