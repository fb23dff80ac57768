/*
 * Binds a fragment layout with 18 id-mapped views to the parent binding's fields: an indicator and
 * pager, a banner, task, publish and notification controls, and a match area with price, card and
 * avatar views. The public constructor collects the views into a 19-slot array via mapBindings,
 * and the private one casts slots 1 to 18, in order, into the superclass constructor. Rebind
 * bookkeeping is a single dirty flag: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;
import com.core.common.norvitra.EvbeRoGameBannerView;
import com.core.uikit.view.UiKitSVGAImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveTabVideoListFragmentBinding extends FragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the argument order of the superclass constructor; for example,
    // tvMatchPrice at 11 is cast to TextView as the eleventh view argument. Inserting an id means
    // renumbering every later entry and its cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldanor.R.id.indicator, 1);
    sViewsWithIds.put(com.zaldanor.R.id.viewPager, 2);
    sViewsWithIds.put(com.zaldanor.R.id.bannerView, 3);
    sViewsWithIds.put(com.zaldanor.R.id.groupTask, 4);
    sViewsWithIds.put(com.zaldanor.R.id.tvFreeDiamonds, 5);
    sViewsWithIds.put(com.zaldanor.R.id.tvPublish, 6);
    sViewsWithIds.put(com.zaldanor.R.id.ivNotification, 7);
    sViewsWithIds.put(com.zaldanor.R.id.viewNotificationDot, 8);
    sViewsWithIds.put(com.zaldanor.R.id.layoutMatch, 9);
    sViewsWithIds.put(com.zaldanor.R.id.viewMatchBg, 10);
    sViewsWithIds.put(com.zaldanor.R.id.tvMatchPrice, 11);
    sViewsWithIds.put(com.zaldanor.R.id.ivMatchCard, 12);
    sViewsWithIds.put(com.zaldanor.R.id.tvMatchCardCount, 13);
    sViewsWithIds.put(com.zaldanor.R.id.groupMatchCard, 14);
    sViewsWithIds.put(com.zaldanor.R.id.svgaMatchAvatars, 15);
    sViewsWithIds.put(com.zaldanor.R.id.ivAvatar, 16);
    sViewsWithIds.put(com.zaldanor.R.id.layoutSvipMatching, 17);
    sViewsWithIds.put(com.zaldanor.R.id.svgaSvipMatching, 18);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveTabVideoListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is one root slot plus the 18 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private LiveTabVideoListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two Group entries (slots 4 and 14) and a FrameLayout at 17 are passed with their specific
    // types; a view whose actual class differs from its cast fails here with ClassCastException.
    super(bindingComponent, root, 0,
        (MagicIndicator) bindings[1],
        (ViewPager) bindings[2],
        (EvbeRoGameBannerView) bindings[3],
        (Group) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (ImageView) bindings[7],
        (View) bindings[8],
        (ConstraintLayout) bindings[9],
        (View) bindings[10],
        (TextView) bindings[11],
        (ImageView) bindings[12],
        (TextView) bindings[13],
        (Group) bindings[14],
        (UiKitSVGAImageView) bindings[15],
        (ImageView) bindings[16],
        (FrameLayout) bindings[17],
        (UiKitSVGAImageView) bindings[18]);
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
    // Only clears the flag; no expression touches a view, so rebinding does no view work.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
