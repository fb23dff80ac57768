/*
 * Maps the search-room layout's root and five id-tagged views into a six-slot array and exposes
 * the five as public fields: an EditText input plus button, room, member and empty TextViews. No
 * variables or observed fields exist, so rebinding only resets mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class PartySearchRoomFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 5 here must match the indices the private constructor casts from; slot 0
    // is reserved for the root.
    sViewsWithIds.put(com.zaldanor.R.id.party_search_input, 1);
    sViewsWithIds.put(com.zaldanor.R.id.party_search_button, 2);
    sViewsWithIds.put(com.zaldanor.R.id.party_search_room, 3);
    sViewsWithIds.put(com.zaldanor.R.id.party_search_member, 4);
    sViewsWithIds.put(com.zaldanor.R.id.party_search_empty, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final EditText partySearchInput;

  @NonNull
  public final TextView partySearchButton;

  @NonNull
  public final TextView partySearchRoom;

  @NonNull
  public final TextView partySearchMember;

  @NonNull
  public final TextView partySearchEmpty;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public PartySearchRoomFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold the root plus the five ids registered above; a smaller count would put the
    // higher indices out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PartySearchRoomFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // If the layout lacks one of these ids, its slot stays null and so does the matching field.
    this.partySearchInput = (EditText) bindings[1];
    this.partySearchButton = (TextView) bindings[2];
    this.partySearchRoom = (TextView) bindings[3];
    this.partySearchMember = (TextView) bindings[4];
    this.partySearchEmpty = (TextView) bindings[5];
    setRootTag(root);
    // Runs last, so all fields are assigned before a rebind is requested.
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
    // Accepts any id and reports it as handled without storing the value.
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
