/*
 * Collects nine views from an inflated layout with a ConstraintLayout root, among them a Group and
 * a plain View, and passes them to DialogNorviTraMicUpBinding. It binds no data. mDirtyFlags is
 * its one piece of mutable state: hasPendingBindings reads it under the same lock that
 * invalidateAll and executeBindings use to write it.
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
import androidx.constraintlayout.widget.Group;

public class NorviTraMicUpDialogBinding extends DialogNorviTraMicUpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values 1 to 9 are indices into the array mapBindings fills, and each must line up with
    // the matching cast in the private constructor.
    sViewsWithIds.put(com.zaldanor.R.id.avatarImage, 1);
    sViewsWithIds.put(com.zaldanor.R.id.cancelButton, 2);
    sViewsWithIds.put(com.zaldanor.R.id.checkButton, 3);
    sViewsWithIds.put(com.zaldanor.R.id.confirmButton, 4);
    sViewsWithIds.put(com.zaldanor.R.id.contentLayout, 5);
    sViewsWithIds.put(com.zaldanor.R.id.dismissArea, 6);
    sViewsWithIds.put(com.zaldanor.R.id.memberGroup, 7);
    sViewsWithIds.put(com.zaldanor.R.id.nicknameText, 8);
    sViewsWithIds.put(com.zaldanor.R.id.titleText, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts as -1 (every bit set) and is narrowed to 1 by the constructor's invalidateAll; 0 means
   * nothing is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NorviTraMicUpDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private NorviTraMicUpDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (View) bindings[6]
        , (Group) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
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
    // Called after the lock is released, so the flag is already 1 when the rebind is requested.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
