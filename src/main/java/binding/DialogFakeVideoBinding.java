/*
 * Binds a dialog's view tree to the FakeVideoBinding fields. Seven view ids are given slots 1 to
 * 7, and mapBindings collects them with the root at slot 0 into an eight-entry array. The
 * constructor then passes the views to the superclass in that class's parameter order. The only
 * state is a dirty flag. It is set at construction through invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, always under synchronized(this).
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
import com.core.uikit.view.UiKitLoadingView;
import com.quararo.iwee.live.view.TargetInfoView;

public class DialogFakeVideoBinding extends FakeVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.btnClose, 1);
    sViewsWithIds.put(com.zaldanor.R.id.btnVideoCall, 2);
    sViewsWithIds.put(com.zaldanor.R.id.flLocalPreview, 3);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 4);
    sViewsWithIds.put(com.zaldanor.R.id.tvCountdown, 5);
    sViewsWithIds.put(com.zaldanor.R.id.userInfoView, 6);
    sViewsWithIds.put(com.zaldanor.R.id.ivAvatar, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Non-zero from creation; invalidateAll in the constructor sets it to 0x1, and only
   * executeBindings brings it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogFakeVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogFakeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the FakeVideoBinding parameter order, not slot order. The ImageView from
    // slot 7, the ivAvatar id, is passed fourth, between slot 3 and slot 4. Moving it elsewhere
    // would hand a view to the wrong field or fail a cast.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[7]
        , (UiKitLoadingView) bindings[4]
        , (TextView) bindings[5]
        , (TargetInfoView) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root tag is cleared and this binding is then stored on the root view. This runs after
    // super, so the fields are already set.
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
    // Any variable id is accepted and its value discarded; nothing here reads a variable.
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
