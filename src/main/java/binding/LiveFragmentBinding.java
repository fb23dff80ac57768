/*
 * Data binding for a fragment layout that exposes six child views and binds no expressions. The
 * constructor gathers the views with mapBindings into an array of slots and casts each slot into a
 * public field. It then marks the binding dirty and requests a rebind. executeBindings only clears
 * that mark, so a rebind changes no view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quararo.iwee.live.view.LiveEmptyBroadcastMaskView;
import com.quararo.iwee.live.view.LiveFloatGiftView;
import com.quararo.iwee.live.view.LoveVideoBottomView;
import com.quararo.iwee.live.view.LoveVideoGuestView;

public class LiveFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child id to its slot in the array mapBindings returns. Slot 0 holds the root, so
    // these six views use slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.guestVideo, 1);
    sViewsWithIds.put(com.zaldanor.R.id.selfVideo, 2);
    sViewsWithIds.put(com.zaldanor.R.id.bottomView, 3);
    sViewsWithIds.put(com.zaldanor.R.id.btnHangUp, 4);
    sViewsWithIds.put(com.zaldanor.R.id.floatGiftView, 5);
    sViewsWithIds.put(com.zaldanor.R.id.emptyBroadcastMask, 6);
  }

  @NonNull
  public final LoveVideoGuestView guestVideo;

  @NonNull
  public final LoveVideoGuestView selfVideo;

  @NonNull
  public final LoveVideoBottomView bottomView;

  @NonNull
  public final TextView btnHangUp;

  @NonNull
  public final LiveFloatGiftView floatGiftView;

  @NonNull
  public final LiveEmptyBroadcastMaskView emptyBroadcastMask;

  /**
   * The layout root, kept so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll resets it to 1. Only 0 means no
   * rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LiveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Indexes follow sViewsWithIds. For example, guestVideo's id maps to 1, so bindings[1] is cast
    // to LoveVideoGuestView. A view of another class throws ClassCastException.
    this.guestVideo = (LoveVideoGuestView) bindings[1];
    this.selfVideo = (LoveVideoGuestView) bindings[2];
    this.bottomView = (LoveVideoBottomView) bindings[3];
    this.btnHangUp = (TextView) bindings[4];
    this.floatGiftView = (LiveFloatGiftView) bindings[5];
    this.emptyBroadcastMask = (LiveEmptyBroadcastMaskView) bindings[6];

    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag, and setRootTag then stores this binding on the root view,
    // where DataBindingUtil.getBinding can find it.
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

  /**
   * Returns true for every variableId and stores nothing.
   */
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
    // Only clears the pending flag, under the same lock that invalidateAll and hasPendingBindings
    // use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
