/*
 * Concrete binding for the nine views NorviTraAwardGiftBinding declares: it finds them by id in an
 * inflated view tree and passes them up in the superclass's parameter order. No expressions are
 * evaluated, so apart from the view references the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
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

public class NorviTraAwardGiftDialogBinding extends NorviTraAwardGiftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the superclass constructor's argument order: actionButton is slot 1 and
    // becomes its first view argument, and taskTitleView is slot 9 and its last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.actionButton, 1);
    sViewsWithIds.put(com.zaldanor.R.id.closeView, 2);
    sViewsWithIds.put(com.zaldanor.R.id.contentView, 3);
    sViewsWithIds.put(com.zaldanor.R.id.descText, 4);
    sViewsWithIds.put(com.zaldanor.R.id.giftCountText, 5);
    sViewsWithIds.put(com.zaldanor.R.id.giftIcon, 6);
    sViewsWithIds.put(com.zaldanor.R.id.taskInfoView, 7);
    sViewsWithIds.put(com.zaldanor.R.id.taskNameText, 8);
    sViewsWithIds.put(com.zaldanor.R.id.taskTitleView, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public NorviTraAwardGiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at index 0 plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private NorviTraAwardGiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[9]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Nulls the root's tag before setRootTag stores this binding on the root view.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are kept; any id is accepted and true is returned.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag under the lock; no view is touched, so a rebind has no visible effect.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
