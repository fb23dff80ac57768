/*
 * Holds the views of a waiting screen: avatar, name and status, hang-up and accept buttons, and an
 * invite message editor with its send button. It extends ViewDataBinding directly, so the fields
 * live in this class rather than in a superclass. The private constructor assigns the seven public
 * final fields from the eight-slot array that mapBindings fills, then tags the root and schedules
 * an initial rebind that only resets mDirtyFlags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.room.UiKitAvatarView;

public class LiveWaitingFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.waiting_avatar, 1);
    sViewsWithIds.put(com.zaldanor.R.id.waiting_name, 2);
    sViewsWithIds.put(com.zaldanor.R.id.waiting_status, 3);
    sViewsWithIds.put(com.zaldanor.R.id.waiting_hang_up, 4);
    sViewsWithIds.put(com.zaldanor.R.id.waiting_accept, 5);
    sViewsWithIds.put(com.zaldanor.R.id.waiting_invite_message, 6);
    sViewsWithIds.put(com.zaldanor.R.id.waiting_invite_send, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Public and final: each view field is set once in the constructor from bindings[1] to
   * bindings[7] and is readable by any caller holding the binding.
   */
  @NonNull
  public final UiKitAvatarView waitingAvatar;

  @NonNull
  public final TextView waitingName;

  @NonNull
  public final TextView waitingStatus;

  @NonNull
  public final TextView waitingHangUp;

  @NonNull
  public final TextView waitingAccept;

  @NonNull
  public final EditText waitingInviteMessage;

  @NonNull
  public final TextView waitingInviteSend;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveWaitingFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LiveWaitingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local observable fields, matching onFieldChange returning false for every
    // change.
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The index in each cast must match the number in sViewsWithIds; for example,
    // waiting_invite_message is 6 and must be read as EditText.
    this.waitingAvatar = (UiKitAvatarView) bindings[1];
    this.waitingName = (TextView) bindings[2];
    this.waitingStatus = (TextView) bindings[3];
    this.waitingHangUp = (TextView) bindings[4];
    this.waitingAccept = (TextView) bindings[5];
    this.waitingInviteMessage = (EditText) bindings[6];
    this.waitingInviteSend = (TextView) bindings[7];
    // Runs only after every final field is assigned, so the binding is complete before it becomes
    // findable from the root.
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
