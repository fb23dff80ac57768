/*
 * Binds a layout with a LinearLayout root and fifteen id views: two text inputs, four save
 * buttons, five read-only texts and four RecyclerViews. The public constructor lets mapBindings
 * fill a 16-slot array from the ids listed below. The private constructor casts each slot into a
 * public final field, and callers reach the views through those fields. There are no variables or
 * observable fields; invalidateAll marks one dirty bit and requests a rebind, and executeBindings
 * just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MemberFragmentBaseinfoBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Field names differ from the ids: baseinfo_nickname in slot 1 feeds nicknameEdit and
    // baseinfo_nickname_save in slot 2 feeds nicknameSave. The slot number, not the name, links an
    // id to its field.
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_nickname, 1);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_nickname_save, 2);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_gender, 3);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_profession, 4);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_birthday, 5);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_gallery, 6);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_languages, 7);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_languages_list, 8);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_languages_save, 9);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_interests_list, 10);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_interests_save, 11);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_education, 12);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_pledge, 13);
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_pledge_save, 14);
    // Slot 15 is the highest slot, which is why mapBindings is asked for 16 slots.
    sViewsWithIds.put(com.zaldanor.R.id.baseinfo_videos, 15);
  }

  /**
   * The root stays private; it is used only so its tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.EditText nicknameEdit;

  @NonNull
  public final android.widget.Button nicknameSave;

  @NonNull
  public final android.widget.TextView genderText;

  @NonNull
  public final android.widget.TextView professionText;

  @NonNull
  public final android.widget.TextView birthdayText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gallery;

  @NonNull
  public final android.widget.TextView languagesText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView languagesList;

  @NonNull
  public final android.widget.Button languagesSave;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView interestsList;

  @NonNull
  public final android.widget.Button interestsSave;

  @NonNull
  public final android.widget.TextView educationText;

  @NonNull
  public final android.widget.EditText pledgeEdit;

  @NonNull
  public final android.widget.Button pledgeSave;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videos;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MemberFragmentBaseinfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: 0 for the root and 1 to 15 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private MemberFragmentBaseinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // super must run before any final field is assigned; 0 local fields means nothing observable
    // is tracked.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag on the root before setRootTag attaches this binding.
    this.mboundView0.setTag(null);
    // Each cast must match the widget type in the layout; for example, slot 2 must be a Button,
    // and any other type at that id throws ClassCastException here.
    this.nicknameEdit = (android.widget.EditText) bindings[1];
    this.nicknameSave = (android.widget.Button) bindings[2];
    this.genderText = (android.widget.TextView) bindings[3];
    this.professionText = (android.widget.TextView) bindings[4];
    this.birthdayText = (android.widget.TextView) bindings[5];
    // Slots 6, 8, 10 and 15 are RecyclerViews; no adapter or layout manager is set on them here.
    this.gallery = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.languagesText = (android.widget.TextView) bindings[7];
    this.languagesList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
    this.languagesSave = (android.widget.Button) bindings[9];
    this.interestsList = (androidx.recyclerview.widget.RecyclerView) bindings[10];
    this.interestsSave = (android.widget.Button) bindings[11];
    this.educationText = (android.widget.TextView) bindings[12];
    this.pledgeEdit = (android.widget.EditText) bindings[13];
    this.pledgeSave = (android.widget.Button) bindings[14];
    // The last slot assigned; every final field must be set before the constructor ends.
    this.videos = (androidx.recyclerview.widget.RecyclerView) bindings[15];
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag bit under the lock that executeBindings also uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag value means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing, so values passed here never reach the fields above.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; the views are filled by code outside this binding.
      mDirtyFlags = 0;
    }
  }
}
