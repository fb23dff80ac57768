/*
 * Attaches the views of a reward item layout to the superclass fields. mapBindings fills a
 * six-slot array; slots 1 to 5 go to the superclass constructor in id order, and slot 0 becomes
 * mboundView0. With no variables bound, invalidateAll marks a rebind, hasPendingBindings reports
 * it, and executeBindings only resets mDirtyFlags to zero.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class LiveSignRewardItemBinding extends com.quararo.iwee.live.databinding.ItemSignRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These numbers must match the casts in the private constructor. vipMask at slot 4 is passed
    // as a plain View, so any view class under that id passes the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.clRoot, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivIcon, 2);
    sViewsWithIds.put(com.zaldanor.R.id.tvCount, 3);
    sViewsWithIds.put(com.zaldanor.R.id.vipMask, 4);
    sViewsWithIds.put(com.zaldanor.R.id.vipTag, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveSignRewardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 sizes the array to one root slot plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LiveSignRewardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (View) bindings[4],
        (TextView) bindings[5]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned; it sets the single dirty bit and schedules a rebind
    // through requestRebind.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
