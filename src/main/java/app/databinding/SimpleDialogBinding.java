package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

public class SimpleDialogBinding extends BaseDialogBinding {
  @Nullable
  public static final ViewDataBinding.g_2 sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // status bit map
  public long mDirtyFlags = -1L;

  public SimpleDialogBinding(@NonNull e_2 bindingComponent, @NonNull View root) {
    // Passes 1 as the count. bindings[0] is then read as the button.
    this(bindingComponent, root, v(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SimpleDialogBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.core.uikit.view.stateview.StateTextView) bindings[0]
        );
    // Clears the button's tag before A(root) and s() run.
    this.button.setTag(null);
    A(root);
    s();
  }

  @Override
  public void s() {
    synchronized(this) {
      // Setting the flags to 1 makes q() report pending changes until i() resets them to 0.
      mDirtyFlags = 1L;
    }
    y();
  }

  @Override
  public boolean q() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void i() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
