/*
 * Fills the state card binding from an inflated view tree. Nine ids each map to one slot,
 * mapBindings builds a ten-entry array with the root at slot 0, and the constructor casts the
 * slots into the parent's fields. The binding has no variables, so after construction the only
 * work is the dirty flag cycle of invalidateAll, requestRebind and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.stateview.StateConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.live.track.Id;

public class StateCardBindingImpl extends StateCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Id.innerLayout, 1);
        sViewsWithIds.put(Id.avatarImage, 2);
        sViewsWithIds.put(Id.tagText, 3);
        sViewsWithIds.put(Id.mainText, 4);
        sViewsWithIds.put(Id.cardCountText, 5);
        sViewsWithIds.put(Id.stateRootLayout, 6);
        sViewsWithIds.put(Id.iconImage, 7);
        sViewsWithIds.put(Id.cardTitleText, 8);
        sViewsWithIds.put(Id.secondText, 9);
    }
    public long mDirtyFlags = -1L;

    public StateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot above, 9, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public StateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes contentLayout, slot 6 becomes rootLayout and slot 1 becomes
        // actionLayout.
        super(bindingComponent, root, 0
                , (StateConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // The tag is cleared on contentLayout because that field holds slot 0, the view
        // mapBindings found by its layout tag.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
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
