/*
 * Binds a guest video tile to the fields of its parent binding: avatar and masks, background image
 * and text, a loading view, microphone views, a wave view and a video player. The public
 * constructor maps 12 slots by id. The private one passes slots 1 to 11 to the superclass, keeps
 * slot 0 as root, and requests the first rebind. No data is bound, so the dirty flag is the only
 * state.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitWaveView;
import com.member.common.view.SampleCoverVideo;
import databinding.PreviewLoveGuestRightBinding;

public class LiveViewLoveVideoGuestBinding extends PreviewLoveGuestRightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Three entries, avatarMask (2), backgroundMask (3) and micView (8), are passed as plain View,
    // so their layout elements may be of any view class.
    sViewsWithIds.put(com.zaldanor.R.id.avatarImage, 1);
    sViewsWithIds.put(com.zaldanor.R.id.avatarMask, 2);
    sViewsWithIds.put(com.zaldanor.R.id.backgroundMask, 3);
    sViewsWithIds.put(com.zaldanor.R.id.liveBgImage, 4);
    sViewsWithIds.put(com.zaldanor.R.id.liveBgText, 5);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 6);
    sViewsWithIds.put(com.zaldanor.R.id.micImage, 7);
    sViewsWithIds.put(com.zaldanor.R.id.micView, 8);
    sViewsWithIds.put(com.zaldanor.R.id.soundWave, 9);
    sViewsWithIds.put(com.zaldanor.R.id.videoLayout, 10);
    sViewsWithIds.put(com.zaldanor.R.id.videoPlayer, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveViewLoveVideoGuestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root slot plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LiveViewLoveVideoGuestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // videoPlayer at slot 11 is cast to SampleCoverVideo, so the layout element under that id must
    // be that class or a subclass.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (UiKitLoadingView) bindings[6]
        , (ImageView) bindings[7]
        , (View) bindings[8]
        , (UiKitWaveView) bindings[9]
        , (LinearLayout) bindings[10]
        , (SampleCoverVideo) bindings[11]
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so every field change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
