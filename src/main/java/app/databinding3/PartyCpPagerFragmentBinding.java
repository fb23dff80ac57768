/*
 * Holds the four views of a pager screen: a LinearLayout root, a back ImageView, a MagicIndicator
 * and a ViewPager. inflate creates the view detached and optionally adds it to the parent. The
 * constructor then maps views into array slots by the ids in sViewsWithIds and calls
 * invalidateAll. The public dirtyFlags field is the only state: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reads it under the
 * same lock.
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
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the party_cp_pager_fragment layout (the room-creation pager with its tabs). It binds no expressions, so dirtyFlags only records
 * whether a rebind is pending.
 */
public class PartyCpPagerFragmentBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the bindings slot its view lands in. Slot 0 is the root, so these start at
    // 1, and the size passed to mapBindings is one more than the highest slot.
    sViewsWithIds.put(com.zaldanor.R.id.btnBack, 1);
    sViewsWithIds.put(com.zaldanor.R.id.tabIndicator, 2);
    sViewsWithIds.put(com.zaldanor.R.id.vpTab, 3);
  }

  /** The root view (id rootLayout). */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager vpTab;

  public long dirtyFlags;

  public PartyCpPagerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PartyCpPagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.btnBack = (ImageView) bindings[1];
    this.tabIndicator = (MagicIndicator) bindings[2];
    this.vpTab = (ViewPager) bindings[3];
    // -1 marks everything dirty, but the invalidateAll call below replaces it with 1 at once.
    this.dirtyFlags = -1;
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PartyCpPagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating with false still lets a non-null root supply layout params. root must be non-null
    // when attachToRoot is true, or addView throws NullPointerException.
    View view = inflater.inflate(com.zaldanor.R.layout.party_cp_pager_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
    return new PartyCpPagerFragmentBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @NonNull
  public static PartyCpPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
