/*
 * Binds a title bar layout with a RelativeLayout root and twelve views with ids. The twelve views
 * go to the parent UiKitTitleBarBinding: images, texts, a divider, a right-side LinearLayout and
 * an inner RelativeLayout. Nothing is bound from data. A rebind only clears the single dirty bit
 * set by invalidateAll, so showing or filling these views is up to the code that holds the
 * binding.
 */
package uikitbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import databinding.UiKitTitleBarBinding;

public class UikitViewTitleBarBinding extends UiKitTitleBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slots run 1 to 12 in the order the ids are put here, and the constructor's casts depend
    // on that order. Changing one number means changing the matching cast below.
    sViewsWithIds.put(com.zaldanor.R.id.bottomDivide, 1);
    sViewsWithIds.put(com.zaldanor.R.id.leftImg, 2);
    sViewsWithIds.put(com.zaldanor.R.id.leftMainTitleSecondText, 3);
    sViewsWithIds.put(com.zaldanor.R.id.leftMainTitleText, 4);
    sViewsWithIds.put(com.zaldanor.R.id.leftSubtitleText, 5);
    sViewsWithIds.put(com.zaldanor.R.id.leftText, 6);
    sViewsWithIds.put(com.zaldanor.R.id.middleTitle, 7);
    sViewsWithIds.put(com.zaldanor.R.id.rightButton, 8);
    sViewsWithIds.put(com.zaldanor.R.id.rightImg, 9);
    sViewsWithIds.put(com.zaldanor.R.id.rightLayout, 10);
    sViewsWithIds.put(com.zaldanor.R.id.rightText, 11);
    sViewsWithIds.put(com.zaldanor.R.id.titleBarLayout, 12);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public UikitViewTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is root slot 0 plus the twelve ids; the array must reach index 12 for titleBarLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private UikitViewTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot numbers and the parent's parameter order together. For example, slot
    // 1, bottomDivide, is taken as a plain View, slots 3 to 8 as TextViews, slot 10 as a
    // LinearLayout and slot 12 as a RelativeLayout. A type mismatch in the layout throws
    // ClassCastException at construction.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[12]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Only the root is held locally; its tag is cleared before setRootTag stores this binding on
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Narrows the flags to one bit and asks for a rebind; hasPendingBindings then reports true
      // until executeBindings runs.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing else to execute: no view takes its value from a variable.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
