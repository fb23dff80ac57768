/*
 * Binds one row of four cards by building a child binding for each card's root view. mapBindings
 * fills a five-entry array: slot 0 is the row's LinearLayout and slots 1 to 4 are the card roots.
 * Those four roots go into two ComLiveVideoItemBinding and two ComLiveVideoListItemSquareBinding
 * instances that ComLiveRowBinding stores. The row itself holds no variables and tracks only its
 * own dirty flag. Each child binding keeps its own separate flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

public class ComLiveVideoListItemBinding extends ComLiveRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // sIncludes stays null even though the cards are bound separately. The card roots are found
    // through the ids below and passed to the card constructors by hand.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Card ids map to slots 1 to 4 in row order, and the first and last slots are passed to the
    // large card type in the constructor.
    sViewsWithIds.put(com.zaldanor.R.id.card0, 1);
    sViewsWithIds.put(com.zaldanor.R.id.card1, 2);
    sViewsWithIds.put(com.zaldanor.R.id.card2, 3);
    sViewsWithIds.put(com.zaldanor.R.id.card3, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ComLiveVideoListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ComLiveVideoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cards are included layouts: each included root is bound by its own card binding.
    super(bindingComponent, root, 0,
        new ComLiveVideoItemBinding(bindingComponent, (View) bindings[1]),
        new ComLiveVideoListItemSquareBinding(bindingComponent, (View) bindings[2]),
        new ComLiveVideoListItemSquareBinding(bindingComponent, (View) bindings[3]),
        new ComLiveVideoItemBinding(bindingComponent, (View) bindings[4]));
    // Each card binding has already run its own constructor, including its invalidateAll, before
    // this line. Only the row's own root is handled here.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks only this row as dirty. Its executeBindings does not reach into the card bindings,
    // which track their own state.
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
    // No variable is stored for the row; any id is accepted and ignored.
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
