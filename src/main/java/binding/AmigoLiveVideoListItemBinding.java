/*
 * Holds the views of one video list row. mapBindings finds the root and eleven id'd views, and the
 * private constructor casts each slot into a public field. Unlike the two fragment bindings here,
 * it extends ViewDataBinding directly, so its fields are declared on this class. No variables or
 * observed fields exist, so executeBindings only clears the dirty flag set by invalidateAll.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;
import com.member.common.view.SampleCoverVideo;

public class AmigoLiveVideoListItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.videoPlayer, 1);
    sViewsWithIds.put(com.zaldanor.R.id.viewNoVideo, 2);
    sViewsWithIds.put(com.zaldanor.R.id.ivAvatar, 3);
    sViewsWithIds.put(com.zaldanor.R.id.tvNickname, 4);
    sViewsWithIds.put(com.zaldanor.R.id.tvLocation, 5);
    sViewsWithIds.put(com.zaldanor.R.id.tvLanguage, 6);
    sViewsWithIds.put(com.zaldanor.R.id.tvOnlineStatus, 7);
    sViewsWithIds.put(com.zaldanor.R.id.svgaVideoCall, 8);
    sViewsWithIds.put(com.zaldanor.R.id.ivFreeCallIcon, 9);
    sViewsWithIds.put(com.zaldanor.R.id.progressBar, 10);
    // Slot values are indexes into the mapBindings array and must match the casts in the
    // constructor; slot 0 is the root.
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 11);
  }

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final View viewNoVideo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final UiKitSVGAImageView svgaVideoCall;

  @NonNull
  public final ImageView ivFreeCallIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
   * executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AmigoLiveVideoListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus the eleven listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AmigoLiveVideoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange returns false for any change.
    super(bindingComponent, root, 0);
    this.videoPlayer = (SampleCoverVideo) bindings[1];
    this.viewNoVideo = (View) bindings[2];
    this.ivAvatar = (ImageView) bindings[3];
    this.tvNickname = (TextView) bindings[4];
    this.tvLocation = (TextView) bindings[5];
    this.tvLanguage = (TextView) bindings[6];
    this.tvOnlineStatus = (TextView) bindings[7];
    this.svgaVideoCall = (UiKitSVGAImageView) bindings[8];
    this.ivFreeCallIcon = (ImageView) bindings[9];
    this.progressBar = (ProgressBar) bindings[10];
    this.loadingView = (View) bindings[11];

    // The root, slot 0, is typed ConstraintLayout; a root of another type makes this cast throw
    // ClassCastException.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it now.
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
    // True for any id with nothing stored; the row has no variable fields to set.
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
