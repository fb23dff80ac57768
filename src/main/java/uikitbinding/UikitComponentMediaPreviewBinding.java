/*
 * Binds the media preview layout. Six views found by id fill the superclass's fields in slot
 * order, with ivVideoPlay cast to UiKitVideoView and picViewpager to ViewPager, while the root
 * ConstraintLayout stays in slot 0. There are no variables or observed fields, so binding only
 * tracks a dirty flag.
 */
package uikitbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.core.uikit.view.UiKitVideoView;
import k6.UiKitMediaPreviewFragmentBinding;

public class UikitComponentMediaPreviewBinding extends UiKitMediaPreviewFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // One slot per id from 1 up, as slot 0 holds the root. Each number must match the cast at that
    // index in the constructor.
    sViewsWithIds.put(com.zaldanor.R.id.ivPicture, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivVideoPlay, 2);
    sViewsWithIds.put(com.zaldanor.R.id.mBottomNavLayout, 3);
    sViewsWithIds.put(com.zaldanor.R.id.picLayout, 4);
    sViewsWithIds.put(com.zaldanor.R.id.picViewpager, 5);
    sViewsWithIds.put(com.zaldanor.R.id.tvQueryClose, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public UikitComponentMediaPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UikitComponentMediaPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange always answers false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (UiKitVideoView) bindings[2]
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[4]
        , (ViewPager) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings is pending after
    // construction.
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
    // Accepts any variable id without storing it, and executeBindings reads none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
