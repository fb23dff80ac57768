package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class LiveFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.remoteVideo, 1);
    sViewsWithIds.put(com.zaldanor.R.id.localVideo, 2);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 3);
    sViewsWithIds.put(com.zaldanor.R.id.tvTime, 4);
    sViewsWithIds.put(com.zaldanor.R.id.tvLoading, 5);
    sViewsWithIds.put(com.zaldanor.R.id.tvThumbs, 6);
    sViewsWithIds.put(com.zaldanor.R.id.btnSwitchCamera, 7);
    sViewsWithIds.put(com.zaldanor.R.id.btnHangUp, 8);
    sViewsWithIds.put(com.zaldanor.R.id.rvMessages, 9);
    sViewsWithIds.put(com.zaldanor.R.id.etMessage, 10);
    sViewsWithIds.put(com.zaldanor.R.id.btnSend, 11);
  }

  @NonNull
  public final FrameLayout remoteVideo;

  @NonNull
  public final FrameLayout localVideo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvThumbs;

  @NonNull
  public final TextView btnSwitchCamera;

  @NonNull
  public final TextView btnHangUp;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView btnSend;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LiveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.remoteVideo = (FrameLayout) bindings[1];
    this.localVideo = (FrameLayout) bindings[2];
    this.tvNickname = (TextView) bindings[3];
    this.tvTime = (TextView) bindings[4];
    this.tvLoading = (TextView) bindings[5];
    this.tvThumbs = (TextView) bindings[6];
    this.btnSwitchCamera = (TextView) bindings[7];
    this.btnHangUp = (TextView) bindings[8];
    this.rvMessages = (RecyclerView) bindings[9];
    this.etMessage = (EditText) bindings[10];
    this.btnSend = (TextView) bindings[11];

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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
