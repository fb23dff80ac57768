/*
 * Data binding for a RelativeLayout holding a VideoView, a cover image, a play image and a loading
 * view, with no variables or observed fields. Construction maps the root's views into an array,
 * stores them and marks the binding dirty so that one rebind is requested. executeBindings then
 * only clears the dirty flag, as no expressions are evaluated.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UiKitLoadingView;

/**
 * Data binding of the custom_video_view layout (com.member's mapper maps its tag): the video, its cover, the play
 * button and the loading view.
 */
public class CustomVideoViewBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child id to its slot in the bindings array. Slot 0 is taken by the root, so 5
    // slots are passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.videoView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivCover, 2);
    sViewsWithIds.put(com.zaldanor.R.id.ivPlay, 3);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 4);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Nonzero means a rebind is pending. The methods below read and write it under
   * synchronized(this).
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CustomVideoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CustomVideoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's layout tag after mapping.
    this.mboundView0.setTag(null);
    this.videoView = (VideoView) bindings[1];
    this.ivCover = (ImageView) bindings[2];
    this.ivPlay = (ImageView) bindings[3];
    this.loadingView = (UiKitLoadingView) bindings[4];
    // Stores this binding on the root so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit, replacing the all-ones initial value.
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
    // Stores nothing and reports any variable id as accepted.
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
