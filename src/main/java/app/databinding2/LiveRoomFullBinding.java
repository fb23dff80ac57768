/*
 * Binds the live room layout, which has no data variables. One scan of the root fills 16 slots:
 * slot 0 is the root and fifteen child ids fill slots 1 to 15. The constructor then feeds the
 * slots to LiveRoomBinding in its parameter order, which differs from slot order. The flag methods
 * only record whether a rebind is still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;

import app.log.IdRes;

public class LiveRoomFullBinding extends LiveRoomBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids fill slots 1 through 15, and slot 0 is the root, giving the 16 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.image_top, 1);
        sViewsWithIds.put(IdRes.guideline, 2);
        sViewsWithIds.put(IdRes.image_c, 3);
        sViewsWithIds.put(IdRes.room_name_text, 4);
        sViewsWithIds.put(IdRes.effect_svga, 5);
        sViewsWithIds.put(IdRes.cover_view, 6);
        sViewsWithIds.put(IdRes.time_text, 7);
        sViewsWithIds.put(IdRes.room_count_text, 8);
        sViewsWithIds.put(IdRes.image_a, 9);
        sViewsWithIds.put(IdRes.gift_svga, 10);
        sViewsWithIds.put(IdRes.side_image, 11);
        sViewsWithIds.put(IdRes.secondary_text, 12);
        sViewsWithIds.put(IdRes.primary_text, 13);
        sViewsWithIds.put(IdRes.room_tip_text, 14);
        sViewsWithIds.put(IdRes.room_loading_view, 15);
    }
    /**
     * Set to -1 at first, to 1 by invalidateAll, and to 0 by executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LiveRoomFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LiveRoomFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its own slot. For example, imageB receives slot 11 (side_image),
        // nameText receives slot 4 (room_name_text), and loadingView receives slot 15
        // (room_loading_view). Reordering these lines would store views in the wrong fields, or
        // throw ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (UiKitLoadingView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (UiKitSVGAImageView) bindings[10]
            , (UiKitSVGAImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // root was assigned by the superclass from slot 0. Its tag is cleared before setRootTag
        // attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // no bound variables, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind whose executeBindings call clears the flag back to 0.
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored, because no variable fields exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can mark this binding dirty.
        return false;
    }
}
