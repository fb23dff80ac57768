/*
 * Binds the video list layout. It maps the root and nine id'd views into slots and passes slots 1
 * to 9 to AmigoVideoListBinding's fields in order. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag that the constructor's invalidateAll sets.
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
import androidx.viewpager2.widget.ViewPager2;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.UiKitSVGAImageView;

public class AmigoLiveVideoListFragmentBinding extends AmigoVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.emptyDesc, 1);
    sViewsWithIds.put(com.zaldanor.R.id.emptyImage, 2);
    sViewsWithIds.put(com.zaldanor.R.id.emptyTitle, 3);
    sViewsWithIds.put(com.zaldanor.R.id.guideLayout, 4);
    sViewsWithIds.put(com.zaldanor.R.id.guideSvga, 5);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 6);
    sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 7);
    sViewsWithIds.put(com.zaldanor.R.id.requestLoading, 8);
    // Slot numbers follow the parent constructor's argument order, so slot 9 lands in viewPager;
    // changing a number here moves a view into another field.
    sViewsWithIds.put(com.zaldanor.R.id.viewPager, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AmigoLiveVideoListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: index 0 for the root plus the nine listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AmigoLiveVideoListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 as the local field count means no observable fields are tracked, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (UiKitSVGAImageView) bindings[5]
        , (UiKitLoadingView) bindings[6]
        , (UiKitRefreshLayout) bindings[7]
        , (UiKitLoadingView) bindings[8]
        , (ViewPager2) bindings[9]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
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
    // Returns true for any id and stores nothing; there are no variable fields to set.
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
