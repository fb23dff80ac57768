/*
 * Binds the user card layout, which has no data variables. One scan of the root fills 6 slots:
 * slot 0 is the root and five child ids fill slots 1 to 5. The slots are passed to UserCardBinding
 * in its parameter order. The dirty-flag methods only record whether a rebind is still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.room.UiKitAvatarView;

import app.log.IdRes;

public class UserCardFullBinding extends UserCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5. Including root slot 0, mapBindings is asked for 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.user_avatar, 1);
        sViewsWithIds.put(IdRes.user_title, 2);
        sViewsWithIds.put(IdRes.user_subtitle, 3);
        sViewsWithIds.put(IdRes.image_left, 4);
        sViewsWithIds.put(IdRes.side_image, 5);
    }
    /**
     * -1 until invalidateAll sets it to 1. executeBindings then resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public UserCardFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserCardFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, imageLeft takes slot 4
        // (image_left), imageRight takes slot 5 (side_image), and avatarView takes slot 1
        // (user_avatar).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (UiKitAvatarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // root was set from slot 0 by the superclass. Its tag is cleared before setRootTag links
        // this binding to the root view.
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
        // Schedules the rebind, and executeBindings later clears the flag.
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
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
