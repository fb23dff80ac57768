/*
 * Binds the explore_fragment_tab_user_list layout through data binding. The public constructor has
 * mapBindings walk the inflated tree into an 11-slot array, and the private constructor casts each
 * slot into a typed view field. Slot 0 is the root ConstraintLayout, and slots 1 to 10 come from
 * the ID table built in the static block. The dirty-flag methods drive the rebind cycle:
 * invalidateAll marks work as pending and requests a rebind, and executeBindings later only clears
 * the flag, since it sets no view values.
 */
package binding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.common.norvitra.EvbeRoGameBannerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.quararo.iwee.live.ui.anchorBox.HomeAnchorBoxView;
import com.youth.banner.Banner;

public class ExploreFragmentTabUserListBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts, mapBindings has no include slots to fill.
    sIncludes = null;
    // Maps each view resource ID to its slot in the bindings array. These numbers must match the
    // casts in the private constructor; for example, R.id.banner goes to slot 6 and is read back
    // from bindings[6] as a Banner.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.recyclerView, 1);
    sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 2);
    sViewsWithIds.put(com.zaldanor.R.id.guideLayout, 3);
    sViewsWithIds.put(com.zaldanor.R.id.guideCloseButton, 4);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 5);
    sViewsWithIds.put(com.zaldanor.R.id.banner, 6);
    sViewsWithIds.put(com.zaldanor.R.id.anchorBoxView, 7);
    sViewsWithIds.put(com.zaldanor.R.id.createLiveButton, 8);
    sViewsWithIds.put(com.zaldanor.R.id.emptyView, 9);
    sViewsWithIds.put(com.zaldanor.R.id.gameBannerView, 10);
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ImageView guideCloseButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeAnchorBoxView anchorBoxView;

  @NonNull
  public final TextView createLiveButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EvbeRoGameBannerView gameBannerView;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so work is pending from the moment the object exists; the
   * constructor's call to invalidateAll then narrows it to bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ExploreFragmentTabUserListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root at index 0 plus the ten IDs mapped in the static block at
    // indexes 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ExploreFragmentTabUserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields to ViewDataBinding, so no observable field is ever registered for this
    // binding.
    super(bindingComponent, root, 0);
    this.recyclerView = (RecyclerView) bindings[1];
    this.refreshLayout = (UiKitRefreshLayout) bindings[2];
    this.guideLayout = (ConstraintLayout) bindings[3];
    this.guideCloseButton = (ImageView) bindings[4];
    this.loadingView = (UiKitLoadingView) bindings[5];
    this.banner = (Banner) bindings[6];
    this.anchorBoxView = (HomeAnchorBoxView) bindings[7];
    this.createLiveButton = (TextView) bindings[8];
    this.emptyView = (TextView) bindings[9];
    this.gameBannerView = (EvbeRoGameBannerView) bindings[10];
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag links this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first rebind, so hasPendingBindings reports true
    // until executeBindings has run.
    invalidateAll();
  }

  @NonNull
  public static ExploreFragmentTabUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates this layout resource with the default DataBindingComponent and
    // returns its binding typed as this class.
    return ViewDataBinding.<ExploreFragmentTabUserListBinding>inflateInternal(inflater, com.zaldanor.R.layout.explore_fragment_tab_user_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag used; it is set under the lock because executeBindings clears the
      // same field under the same lock.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored: every variable id is reported as handled and its value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields tracked, a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags and updates no view, so running it just ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
