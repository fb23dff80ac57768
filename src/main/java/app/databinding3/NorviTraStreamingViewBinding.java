/*
 * Exposes three views of an inflated layout, plus its ConstraintLayout root, as public final
 * fields taken straight from the array mapBindings fills, and adds an inflate helper. Unlike the
 * other bindings here, it declares the view fields itself instead of passing them to a superclass
 * constructor.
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

/**
 * Views of the party_live_streaming_view layout. It binds no expressions, so mDirtyFlags only records whether a rebind is pending.
 */
public class NorviTraStreamingViewBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is videoContainer, slot 2 is blurView and slot 3 is banner; the constructor reads the
    // same indices.
    sViewsWithIds.put(com.zaldanor.R.id.videoContainer, 1);
    sViewsWithIds.put(com.zaldanor.R.id.blurView, 2);
    sViewsWithIds.put(com.zaldanor.R.id.banner, 3);
  }

  /**
   * Public, so callers can reach the root ConstraintLayout directly.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  @NonNull
  public final android.view.View blurView;

  @NonNull
  public final com.youth.banner.Banner banner;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public NorviTraStreamingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 and the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NorviTraStreamingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // A cast fails with a ClassCastException if the inflated layout has a different view type at a
    // mapped id, for example a non-FrameLayout at videoContainer.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.videoContainer = (android.widget.FrameLayout) bindings[1];
    this.blurView = (android.view.View) bindings[2];
    this.banner = (com.youth.banner.Banner) bindings[3];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static NorviTraStreamingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to DataBindingUtil.inflate with the party_live_streaming_view layout; the parent
    // and attach flag are passed through unchanged.
    return DataBindingUtil.inflate(inflater, com.zaldanor.R.layout.party_live_streaming_view, root, attachToRoot);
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
    // Any variable id is accepted and its value dropped.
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
