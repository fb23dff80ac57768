/*
 * Concrete data binding for a live video list item whose root is a ConstraintLayout. mapBindings
 * fills a 13-slot array: slot 0 is the root and slots 1 to 12 are the views listed in
 * sViewsWithIds. The private constructor casts these and passes them to ItemOiOiVideoBinding.
 * Nothing is bound, so mDirtyFlags just marks a rebind as pending between invalidateAll and
 * executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitSVGAImageView;

public class OioiLiveVideoListItemBinding extends ItemOiOiVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view IDs and values are slots; a view added to the layout needs an entry here, a
    // larger array size and a cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.btnAction, 1);
    sViewsWithIds.put(com.zaldanor.R.id.ivAvatar, 2);
    sViewsWithIds.put(com.zaldanor.R.id.ivFree, 3);
    sViewsWithIds.put(com.zaldanor.R.id.layoutLiveTag, 4);
    sViewsWithIds.put(com.zaldanor.R.id.rvAlbums, 5);
    sViewsWithIds.put(com.zaldanor.R.id.svgaLive, 6);
    sViewsWithIds.put(com.zaldanor.R.id.tvLanguage, 7);
    sViewsWithIds.put(com.zaldanor.R.id.tvLiveTag, 8);
    sViewsWithIds.put(com.zaldanor.R.id.tvNation, 9);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 10);
    sViewsWithIds.put(com.zaldanor.R.id.tvOnlineStatus, 11);
    sViewsWithIds.put(com.zaldanor.R.id.tvPrice, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All-ones until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OioiLiveVideoListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus twelve mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private OioiLiveVideoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must agree with slot numbers; for example, slot 5 is rvAlbums and is cast to
    // RecyclerView.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (UiKitSVGAImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single bit under the lock, then requests the rebind outside it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock the writers hold.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variableId and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state; no view changes.
      mDirtyFlags = 0;
    }
  }
}
