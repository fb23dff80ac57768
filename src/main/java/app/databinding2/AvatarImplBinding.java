/*
 * Binds an avatar layout that has no data variables. The root's view tree is scanned into a
 * three-slot array. Slots 1 and 2 go to the AvatarBinding constructor in reverse order, and slot 0
 * is kept here as the root layout. The dirty-flag methods only record whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.room.UiKitAvatarView;

import app.log.IdRes;

public class AvatarImplBinding extends AvatarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * avatar_view fills slot 1 and avatar_icon fills slot 2. Slot 0 is reserved for the root, so
     * mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.avatar_view, 1);
        sViewsWithIds.put(IdRes.avatar_icon, 2);
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public AvatarImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AvatarImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the ImageView first, so slot 2 (avatar_icon) becomes imageView and
        // slot 1 (avatar_view) becomes avatarView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (UiKitAvatarView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag links this binding to the root
        // view.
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
        // Asks the base class to schedule executeBindings. Until that runs, mDirtyFlags stays 1
        // and hasPendingBindings returns true.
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
        // Any variable id is accepted and dropped, because there is nothing to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
