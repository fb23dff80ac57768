/*
 * Maps a seat panel layout of six CpRoomSeatItemView seats, a nickname text, and two add-playmate
 * rows, each paired with an icon-name text. inflate creates the view detached, attaches it if
 * asked, and hands it to the public constructor. That constructor calls mapBindings with 12 slots,
 * then the private constructor casts slots 1 to 11 into the fields. The only state is dirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings sets it back to 0, and
 * hasPendingBindings tests it, all under the binding's lock.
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

import android.widget.LinearLayout;
import android.widget.TextView;
import com.zaldanor.evbero.cp.view.CpRoomSeatItemView;

/**
 * Views of the party_cp_room_seat_view layout (the six seats of the CP room). It binds no expressions, so dirtyFlags only records
 * whether a rebind is pending.
 */
public class PartyCpRoomSeatViewBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run in field order: seatItem1 to seatItem6 take 1 to 6, and the other five views take
    // 7 to 11. Adding a view means slot 12, a size of 13 in mapBindings and a matching cast.
    sViewsWithIds.put(com.zaldanor.R.id.seatItem1, 1);
    sViewsWithIds.put(com.zaldanor.R.id.seatItem2, 2);
    sViewsWithIds.put(com.zaldanor.R.id.seatItem3, 3);
    sViewsWithIds.put(com.zaldanor.R.id.seatItem4, 4);
    sViewsWithIds.put(com.zaldanor.R.id.seatItem5, 5);
    sViewsWithIds.put(com.zaldanor.R.id.seatItem6, 6);
    sViewsWithIds.put(com.zaldanor.R.id.nickNameTv1, 7);
    sViewsWithIds.put(com.zaldanor.R.id.llAddPlaymateSeat2, 8);
    sViewsWithIds.put(com.zaldanor.R.id.tvIconName2, 9);
    sViewsWithIds.put(com.zaldanor.R.id.llAddPlaymateSeat3, 10);
    sViewsWithIds.put(com.zaldanor.R.id.tvIconName3, 11);
  }

  @NonNull
  public final CpRoomSeatItemView seatItem1;

  @NonNull
  public final CpRoomSeatItemView seatItem2;

  @NonNull
  public final CpRoomSeatItemView seatItem3;

  @NonNull
  public final CpRoomSeatItemView seatItem4;

  @NonNull
  public final CpRoomSeatItemView seatItem5;

  @NonNull
  public final CpRoomSeatItemView seatItem6;

  @NonNull
  public final TextView nickNameTv1;

  @NonNull
  public final LinearLayout llAddPlaymateSeat2;

  @NonNull
  public final TextView tvIconName2;

  @NonNull
  public final LinearLayout llAddPlaymateSeat3;

  @NonNull
  public final TextView tvIconName3;

  public long dirtyFlags;

  public PartyCpRoomSeatViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root at slot 0 plus the eleven ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PartyCpRoomSeatViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // If mapBindings finds no view for an id, that slot is null, the cast of null succeeds, and
    // the @NonNull field ends up holding null.
    this.seatItem1 = (CpRoomSeatItemView) bindings[1];
    this.seatItem2 = (CpRoomSeatItemView) bindings[2];
    this.seatItem3 = (CpRoomSeatItemView) bindings[3];
    this.seatItem4 = (CpRoomSeatItemView) bindings[4];
    this.seatItem5 = (CpRoomSeatItemView) bindings[5];
    this.seatItem6 = (CpRoomSeatItemView) bindings[6];
    this.nickNameTv1 = (TextView) bindings[7];
    this.llAddPlaymateSeat2 = (LinearLayout) bindings[8];
    this.tvIconName2 = (TextView) bindings[9];
    this.llAddPlaymateSeat3 = (LinearLayout) bindings[10];
    this.tvIconName3 = (TextView) bindings[11];
    // invalidateAll below overwrites this with 1, so the constructor ends with one pending rebind.
    this.dirtyFlags = -1;
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PartyCpRoomSeatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is always inflated unattached. Attachment, if requested, happens next through
    // addView, which needs a non-null root.
    View view = inflater.inflate(com.zaldanor.R.layout.party_cp_room_seat_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PartyCpRoomSeatViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @NonNull
  public static PartyCpRoomSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No expressions exist to evaluate, so clearing the flag is the whole rebind.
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
    // Returns true for every variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
