/*
 * Maps the seven child views of one seat item: a wave view, a seat image, an avatar, two mic
 * images, a nickname text and a click area. The root also sits in slot 0, but no field keeps it.
 * inflate inflates the view detached, optionally adds it to the parent and runs the constructor,
 * which casts each array slot to its field type, tags the root and calls invalidateAll. dirtyFlags
 * is then 1 until executeBindings clears it, and that flag is all hasPendingBindings checks.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.core.uikit.view.UiKitWaveView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the party_cp_room_seat_item layout (one seat of the CP room). It binds no expressions, so dirtyFlags only records
 * whether a rebind is pending.
 */
public class PartyCpRoomSeatItemBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 7 must match the casts in the private constructor. The array size 8 passed
    // to mapBindings covers slot 0 plus these seven.
    sViewsWithIds.put(com.zaldanor.R.id.waveView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivSeat, 2);
    sViewsWithIds.put(com.zaldanor.R.id.avatarView, 3);
    sViewsWithIds.put(com.zaldanor.R.id.ivMicStatus, 4);
    sViewsWithIds.put(com.zaldanor.R.id.ivMicIcon, 5);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 6);
    sViewsWithIds.put(com.zaldanor.R.id.clickArea, 7);
  }

  @NonNull
  public final UiKitWaveView waveView;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivMicStatus;

  @NonNull
  public final ImageView ivMicIcon;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as a plain View, so any view type placed under the clickArea id passes the cast.
   */
  @NonNull
  public final View clickArea;

  public long dirtyFlags;

  public PartyCpRoomSeatItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PartyCpRoomSeatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.waveView = (UiKitWaveView) bindings[1];
    this.ivSeat = (ImageView) bindings[2];
    this.avatarView = (UiKitAvatarView) bindings[3];
    this.ivMicStatus = (ImageView) bindings[4];
    this.ivMicIcon = (ImageView) bindings[5];
    this.tvNickname = (TextView) bindings[6];
    // Each cast throws ClassCastException if the layout puts a different view type under that id.
    this.clickArea = (View) bindings[7];
    this.dirtyFlags = -1;
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 and schedules a rebind. With no expressions, that rebind only zeroes
    // the flag.
    invalidateAll();
  }

  @NonNull
  public static PartyCpRoomSeatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root while attaching nothing lets root supply layout params for the new view. The
    // addView call below needs root non-null whenever attachToRoot is true.
    View view = inflater.inflate(com.zaldanor.R.layout.party_cp_room_seat_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PartyCpRoomSeatItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @NonNull
  public static PartyCpRoomSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing, as the binding has no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
