/*
 * Binds the header layout to LayoutHeaderBinding. mapBindings fills a 12-slot array from the 11
 * ids below plus the root in slot 0. The three-argument constructor casts the slots and passes
 * them in LayoutHeaderBinding's parameter order. Nothing is bound from data: invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test mDirtyFlags under the instance
 * lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.party.room.ViewIds;

import com.core.uikit.view.UiKitLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

public class ProfileHeaderBinding extends LayoutHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // View ids mapped to their slot in the bound views array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.logoImage, 2);
        sViewsWithIds.put(ViewIds.tvPrice, 3);
        sViewsWithIds.put(ViewIds.contentLayout, 4);
        sViewsWithIds.put(ViewIds.tvDetail, 5);
        sViewsWithIds.put(ViewIds.tvDivider, 6);
        sViewsWithIds.put(ViewIds.title, 7);
        sViewsWithIds.put(ViewIds.tvType, 8);
        sViewsWithIds.put(ViewIds.subtitle, 9);
        sViewsWithIds.put(ViewIds.tvSubTitle, 10);
        sViewsWithIds.put(ViewIds.loadingWidget, 11);
    }

    /**
     * Begins at -1, so the binding reads as pending until executeBindings first clears it.
     */
    public long mDirtyFlags = -1L;

    public ProfileHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ProfileHeaderBinding(DataBindingComponent component, View root, Object[] refs) {
        // The first five arguments take slots 0 (root), 1 (container), 4 (contentLayout), 11
        // (loadingWidget) and 2 (logoImage). The six TextViews follow in the order of
        // LayoutHeaderBinding's parameters, so reordering either side changes which view each
        // field holds.
        super(component, root, 0,
            (ConstraintLayout) refs[0],
            (ConstraintLayout) refs[1],
            (LinearLayout) refs[4],
            (UiKitLoadingView) refs[11],
            (ShapeableImageView) refs[2],
            (TextView) refs[7],
            (TextView) refs[9],
            (TextView) refs[5],
            (TextView) refs[6],
            (TextView) refs[3],
            (TextView) refs[10],
            (TextView) refs[8]
        );
        // bottomContainer is the root from slot 0. Its tag is cleared before setRootTag ties this
        // binding to root, and invalidateAll then requests the first rebind.
        this.bottomContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
