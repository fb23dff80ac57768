/*
 * Concrete data binding for a target-info layout. It finds seven child views through mapBindings
 * and passes them to TargetInfoBinding's constructor, keeping only the root for itself. No
 * expressions are bound, so the dirty flag only records whether executeBindings has run since the
 * last invalidateAll.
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
import com.core.uikit.view.room.UiKitAvatarView;

public class LiveLayoutTargetInfoVideoBinding extends TargetInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7, in the same order the constructor casts bindings[n]. Reordering one side
    // without the other passes a view to the wrong position.
    sViewsWithIds.put(com.zaldanor.R.id.avatarView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.levelIcon, 2);
    sViewsWithIds.put(com.zaldanor.R.id.nationText, 3);
    sViewsWithIds.put(com.zaldanor.R.id.nicknameText, 4);
    sViewsWithIds.put(com.zaldanor.R.id.reportButton, 5);
    sViewsWithIds.put(com.zaldanor.R.id.thumbsUpText, 6);
    sViewsWithIds.put(com.zaldanor.R.id.vipBadge, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Holds every bit set until the constructor's invalidateAll sets it to 1. executeBindings sets
   * it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveLayoutTargetInfoVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: slot 0 for the root and one for each entry in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LiveLayoutTargetInfoVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, consistent with onFieldChange never observing anything. Each
    // cast must match the view's real class; for example, the view in slot 1 must be a
    // UiKitAvatarView.
    super(bindingComponent, root, 0
        , (UiKitAvatarView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the root's layout tag, and setRootTag then attaches this binding to the root view.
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
    // Ignores the value and reports success for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole binding pass, so hasPendingBindings returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
