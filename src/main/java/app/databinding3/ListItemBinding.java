/*
 * Binds a list item layout to ScreenFrameBinding. mapBindings fills a 10-slot array from the nine
 * ids below plus the root in slot 0. The three-argument constructor casts the slots to
 * ScreenFrameBinding's parameter types, in its parameter order. No variables are bound:
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test mDirtyFlags under
 * the instance lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.party.room.ViewIds;

import com.core.uikit.view.UiKitLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

public class ListItemBinding extends ScreenFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // View ids mapped to their slot in the bound views array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.roundCrusty, 2);
        sViewsWithIds.put(ViewIds.ivLeft, 3);
        sViewsWithIds.put(ViewIds.ivFrameLogo, 4);
        sViewsWithIds.put(ViewIds.tvType, 5);
        sViewsWithIds.put(ViewIds.subtitle, 6);
        sViewsWithIds.put(ViewIds.tvSubTitle, 7);
        sViewsWithIds.put(ViewIds.loadingWidget, 8);
        sViewsWithIds.put(ViewIds.ivRight, 9);
    }

    /**
     * Starts at -1, so a new binding counts as pending. The constructor's invalidateAll then sets
     * it to 1 and schedules a rebind.
     */
    public long mDirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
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

    public ListItemBinding(DataBindingComponent component, View root, Object[] refs) {
        // Argument order is not slot order: ivLeft takes slot 3, ivRight slot 9, logoImage slot 4
        // (ivFrameLogo) and roundCrusty slot 2. Moving an id to another slot in sViewsWithIds
        // means updating the matching cast here.
        super(component, root, 0,
            (ConstraintLayout) refs[0],
            (ConstraintLayout) refs[1],
            (ImageView) refs[3],
            (ImageView) refs[9],
            (UiKitLoadingView)refs[8],
            (ShapeableImageView)refs[4],
            (ShapeableImageView)refs[2],
            (TextView)refs[6],
            (TextView)refs[7],
            (TextView)refs[5]
        );
        // bottomContainer is slot 0, the root. Its tag is cleared before setRootTag links this
        // binding to root.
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
