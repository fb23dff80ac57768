/*
 * Concrete binding for a sign-in dialog layout that gives SignDialogBinding twelve child views
 * found by ID. They are a background container, a close button, a get button, six SignItemViews, a
 * loading view, a SignItemOtherView and a tips text. The public constructor maps the tree into
 * thirteen slots, and the private one passes slots 1 to 12 to the parent and keeps the root
 * ConstraintLayout from slot 0. After clearing the root's tag and registering the binding, it
 * marks itself dirty. With no variables, a rebind only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;
import com.quararo.common.view.SignItemOtherView;
import com.quararo.common.view.SignItemView;

public class LiveSignDialogBinding extends SignDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow alphabetical ID names, so the six sign items land in slots 4 to 9 as Five, Four,
   * One, Six, Three, Two, not in day order.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.bg, 1);
    sViewsWithIds.put(com.zaldanor.R.id.btnClose, 2);
    sViewsWithIds.put(com.zaldanor.R.id.btnGet, 3);
    sViewsWithIds.put(com.zaldanor.R.id.clSignFive, 4);
    sViewsWithIds.put(com.zaldanor.R.id.clSignFour, 5);
    sViewsWithIds.put(com.zaldanor.R.id.clSignOne, 6);
    sViewsWithIds.put(com.zaldanor.R.id.clSignSix, 7);
    sViewsWithIds.put(com.zaldanor.R.id.clSignThree, 8);
    sViewsWithIds.put(com.zaldanor.R.id.clSignTwo, 9);
    sViewsWithIds.put(com.zaldanor.R.id.imgLoading, 10);
    sViewsWithIds.put(com.zaldanor.R.id.item7, 11);
    sViewsWithIds.put(com.zaldanor.R.id.tvTips, 12);
  }

  /**
   * The root view, which the parent class does not expose.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * invalidateAll sets this to 1 and executeBindings clears it; non-zero means pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveSignDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus twelve mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LiveSignDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in slot order, so the parent receives the sign items as Five, Four, One, Six,
    // Three, Two; each cast must match the layout or throws ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (SignItemView) bindings[4]
        , (SignItemView) bindings[5]
        , (SignItemView) bindings[6]
        , (SignItemView) bindings[7]
        , (SignItemView) bindings[8]
        , (SignItemView) bindings[9]
        , (UiKitLoadingView) bindings[10]
        , (SignItemOtherView) bindings[11]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it inline.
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
    // Accepts any variable ID and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate; binding just marks the state clean.
      mDirtyFlags = 0;
    }
  }
}
