/*
 * Binds an item layout whose root is a StateConstraintLayout. mapBindings fills a 6-slot array,
 * and the constructor gives slots 1 to 5 to GalleryItemBinding while keeping slot 0 for itself.
 * There are no variables, so binding consists only of setting and clearing one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.core.uikit.view.stateview.StateConstraintLayout;

public class MemberEditInfoItemGallaryLayoutBinding extends GalleryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // anchorTag and avatarStatusView are later passed on as plain Views, so a view of any type at
    // those ids casts without error.
    sViewsWithIds.put(com.zaldanor.R.id.anchorTag, 1);
    sViewsWithIds.put(com.zaldanor.R.id.avatarStatusView, 2);
    sViewsWithIds.put(com.zaldanor.R.id.ivEdit, 3);
    sViewsWithIds.put(com.zaldanor.R.id.ivPicture, 4);
    sViewsWithIds.put(com.zaldanor.R.id.sclRoot, 5);
  }

  @NonNull
  private final StateConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MemberEditInfoItemGallaryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 = root slot 0 plus five id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MemberEditInfoItemGallaryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Positional arguments for GalleryItemBinding's constructor; ivEdit and ivPicture must be
    // ImageViews and sclRoot must be a StateConstraintLayout.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (View) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (StateConstraintLayout) bindings[5]
        );
    // The root is cast to StateConstraintLayout, so the layout's root element must be of that
    // type.
    this.mboundView0 = (StateConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is written.
      mDirtyFlags = 0;
    }
  }
}
