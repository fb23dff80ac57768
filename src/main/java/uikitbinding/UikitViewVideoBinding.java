/*
 * Binds a video layout with a RelativeLayout root and four views with ids. The loading view, the
 * play button, the thumbnail image and the VideoView are handed to the parent
 * UiKitVideoViewBinding. There are no variables, so each rebind only clears the dirty flag that
 * invalidateAll set.
 */
package uikitbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;
import com.core.uikit.view.UiKitLoadingView;
import databinding.UiKitVideoViewBinding;

public class UikitViewVideoBinding extends UiKitVideoViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow this order, and the constructor's casts read the array in the same
    // order.
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.playButton, 2);
    sViewsWithIds.put(com.zaldanor.R.id.thumbImg, 3);
    sViewsWithIds.put(com.zaldanor.R.id.videoView, 4);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public UikitViewVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: slot 0 for the root and one for each of the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UikitViewVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a UiKitLoadingView, slots 2 and 3 ImageViews (the play button and the
    // thumbnail) and slot 4 a VideoView. Any other view type under these ids fails the cast when
    // the binding is built.
    super(bindingComponent, root, 0
        , (UiKitLoadingView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (VideoView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first frame's rebind run, though it changes no view.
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
      // True between invalidateAll and the next executeBindings; the lock keeps this read
      // consistent with those writes.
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
