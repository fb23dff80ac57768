/*
 * Concrete binding for the preview page layout: it finds its views by id in one pass and passes
 * them up to PreviewPageBinding. mapBindings fills a 42-slot array, with the root at index 0 and
 * each id from sViewsWithIds at its mapped index. The second constructor then casts each slot to
 * the parameter at the matching position. No variables or observables are bound, so the dirty flag
 * only records whether a rebind was requested since executeBindings last ran.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.log.IdRes;

public class PreviewPageBindingImpl extends PreviewPageBinding {
    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        // Slots run from 1 to 41 without gaps, and 0 is kept for the root. The id contentPanel at
        // slot 3 feeds the midPanel field.
        sViewsWithIds.put(IdRes.coordinatorLayout, 1);
        sViewsWithIds.put(IdRes.appBarLayout, 2);
        sViewsWithIds.put(IdRes.contentPanel, 3);
        sViewsWithIds.put(IdRes.profileImage, 4);
        sViewsWithIds.put(IdRes.previewPager, 5);
        sViewsWithIds.put(IdRes.commentList, 6);
        sViewsWithIds.put(IdRes.descText, 7);
        sViewsWithIds.put(IdRes.avatarImage, 8);
        sViewsWithIds.put(IdRes.giftIcon, 9);
        sViewsWithIds.put(IdRes.levelText, 10);
        sViewsWithIds.put(IdRes.nameText, 11);
        sViewsWithIds.put(IdRes.countText, 12);
        sViewsWithIds.put(IdRes.likeIcon, 13);
        sViewsWithIds.put(IdRes.playIcon, 14);
        sViewsWithIds.put(IdRes.contentState, 15);
        sViewsWithIds.put(IdRes.titleText, 16);
        sViewsWithIds.put(IdRes.toolbar, 17);
        sViewsWithIds.put(IdRes.bottomPanel, 18);
        sViewsWithIds.put(IdRes.closeButton, 19);
        sViewsWithIds.put(IdRes.timeText, 20);
        sViewsWithIds.put(IdRes.moreButton, 21);
        sViewsWithIds.put(IdRes.followButton, 22);
        sViewsWithIds.put(IdRes.tabLayout, 23);
        sViewsWithIds.put(IdRes.mainPager, 24);
        sViewsWithIds.put(IdRes.topPanel, 25);
        sViewsWithIds.put(IdRes.bottomBar, 26);
        sViewsWithIds.put(IdRes.effectAnimation, 27);
        sViewsWithIds.put(IdRes.priceText, 28);
        sViewsWithIds.put(IdRes.infoPanel, 29);
        sViewsWithIds.put(IdRes.likeCountText, 30);
        sViewsWithIds.put(IdRes.coverImage, 31);
        sViewsWithIds.put(IdRes.shareImage, 32);
        sViewsWithIds.put(IdRes.backImage, 33);
        sViewsWithIds.put(IdRes.tagPanel, 34);
        sViewsWithIds.put(IdRes.errorState, 35);
        sViewsWithIds.put(IdRes.giftAnimation, 36);
        sViewsWithIds.put(IdRes.subtitleText, 37);
        sViewsWithIds.put(IdRes.smallPreview, 38);
        sViewsWithIds.put(IdRes.fansText, 39);
        sViewsWithIds.put(IdRes.loadingView, 40);
        sViewsWithIds.put(IdRes.refreshLoading, 41);
    }

    /**
     * All bits are set, so a fresh binding reports pending work. invalidateAll sets the flag to 1
     * and executeBindings clears it to 0, always while holding the lock on this.
     */
    public long mDirtyFlags = -1L;

    public PreviewPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 42 slots hold the root plus the 41 mapped ids. If a view is absent from the inflated
        // tree, its slot stays null, and the cast below passes that null through to the field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    public PreviewPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the type of the parameter at its position. For example,
        // bindings[33] (IdRes.backImage) becomes backImage, and bindings[15] (IdRes.contentState)
        // becomes contentState. A slot holding a view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (com.core.uikit.view.stateview.StateRelativeLayout) bindings[15]
            , (com.core.uikit.view.stateview.StateRelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.quararo.common.ui.LiveSmallPreviewView) bindings[38]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (com.core.uikit.view.UiKitLoadingView) bindings[40]
            , (com.core.uikit.view.UiKitLoadingView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.core.uikit.view.UiKitSVGAImageView) bindings[36]
            , (com.core.uikit.view.UiKitSVGAImageView) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.core.uikit.view.stateview.StateTextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (com.core.uikit.view.PreviewViewPager) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        // headerLayout is the root (bindings[0]). Its tag is cleared here, and then setRootTag
        // stores this binding on the root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no values to write into views, so this only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change asks for a rebind.
        return false;
    }
}
