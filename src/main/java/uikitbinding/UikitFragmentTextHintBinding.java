/*
 * Binds the text hint dialog layout. Seven views found by id go to the superclass's fields in slot
 * order: clContent as a ConstraintLayout, ivClose as an ImageView and five TextViews. The root
 * ConstraintLayout stays in slot 0. Nothing is bound from variables, so the dirty flag alone tells
 * whether a rebind is pending.
 */
package uikitbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.UiKitTextHintDialogBinding;

public class UikitFragmentTextHintBinding extends UiKitTextHintDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the constructor's casts, and changing one without the other breaks the
    // cast. For example, ivClose at 2 must stay an ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.clContent, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivClose, 2);
    sViewsWithIds.put(com.zaldanor.R.id.tvMsg, 3);
    sViewsWithIds.put(com.zaldanor.R.id.tvNegative, 4);
    sViewsWithIds.put(com.zaldanor.R.id.tvPositive, 5);
    sViewsWithIds.put(com.zaldanor.R.id.tvSingle, 6);
    sViewsWithIds.put(com.zaldanor.R.id.tvTitle, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll lowers it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public UikitFragmentTextHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private UikitFragmentTextHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag, which is all a rebind does here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
