/*
 * Binds a coordinator-rooted list screen to its parent binding: an app bar with a collapsing
 * toolbar, header buttons, sign controls with their scroller, a refreshable video list,
 * empty-state views and two loading views. mapBindings fills 25 slots from the view tree; slot 0
 * is kept as the CoordinatorLayout root, and slots 1 to 24 go in order to the superclass
 * constructor. The dirty flag only records whether a rebind is due; executeBindings resets it and
 * never writes to a view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class LiveVideoListFragmentBinding extends VideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Entry n lands in bindings[n]; for example, videoRecycler maps to 19 and is passed as the
    // nineteenth view, cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.appBar, 1);
    sViewsWithIds.put(com.zaldanor.R.id.collapsingToolbar, 2);
    sViewsWithIds.put(com.zaldanor.R.id.backButton, 3);
    sViewsWithIds.put(com.zaldanor.R.id.helpButton, 4);
    sViewsWithIds.put(com.zaldanor.R.id.infoButton, 5);
    sViewsWithIds.put(com.zaldanor.R.id.introContainer, 6);
    sViewsWithIds.put(com.zaldanor.R.id.vipIconLeft, 7);
    sViewsWithIds.put(com.zaldanor.R.id.vipTextLeft, 8);
    sViewsWithIds.put(com.zaldanor.R.id.vipIconRight, 9);
    sViewsWithIds.put(com.zaldanor.R.id.vipTextRight, 10);
    sViewsWithIds.put(com.zaldanor.R.id.signButton, 11);
    sViewsWithIds.put(com.zaldanor.R.id.signScroll, 12);
    sViewsWithIds.put(com.zaldanor.R.id.signIndicator, 13);
    sViewsWithIds.put(com.zaldanor.R.id.signRecycler, 14);
    sViewsWithIds.put(com.zaldanor.R.id.signArrow, 15);
    sViewsWithIds.put(com.zaldanor.R.id.signStatusButton, 16);
    sViewsWithIds.put(com.zaldanor.R.id.shadowView, 17);
    sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 18);
    sViewsWithIds.put(com.zaldanor.R.id.videoRecycler, 19);
    sViewsWithIds.put(com.zaldanor.R.id.emptyImage, 20);
    sViewsWithIds.put(com.zaldanor.R.id.emptyTitle, 21);
    sViewsWithIds.put(com.zaldanor.R.id.emptySubtitle, 22);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 23);
    sViewsWithIds.put(com.zaldanor.R.id.callLoadingView, 24);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveVideoListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 sizes the array: the root plus 24 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private LiveVideoListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // signRecycler (14) and videoRecycler (19) share the RecyclerView type, as do loadingView and
    // callLoadingView at 23 and 24. Swapping their numbers in the table still compiles and casts,
    // but hands each field the other's view.
    super(bindingComponent, root, 0,
        (AppBarLayout) bindings[1],
        (CollapsingToolbarLayout) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (LinearLayout) bindings[6],
        (ImageView) bindings[7],
        (TextView) bindings[8],
        (ImageView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (HorizontalScrollView) bindings[12],
        (View) bindings[13],
        (RecyclerView) bindings[14],
        (ImageView) bindings[15],
        (TextView) bindings[16],
        (View) bindings[17],
        (UiKitRefreshLayout) bindings[18],
        (RecyclerView) bindings[19],
        (ImageView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22],
        (UiKitLoadingView) bindings[23],
        (UiKitLoadingView) bindings[24]);
    // Unlike the item bindings, the root here is a CoordinatorLayout, and this cast must match the
    // layout's top element.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because no variable or field exists to track separately.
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
    // Any id is accepted and ignored.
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
