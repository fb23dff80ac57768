/*
 * Binds the profile layout, which has no data variables. A single scan of the root fills 14 slots:
 * slot 0 is the outermost view and thirteen child ids fill slots 1 to 13. Slots 1 to 13 go to
 * ProfileBinding in its parameter order. The outermost view is kept separately in mboundView0. The
 * flag methods only track whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.room.UiKitAvatarView;

import app.log.IdRes;

public class ProfileFullBinding extends ProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids fill slots 1 to 13. Adding slot 0 for the outermost view gives the 14 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.profile_content, 1);
        sViewsWithIds.put(IdRes.id_text, 2);
        sViewsWithIds.put(IdRes.frame_top, 3);
        sViewsWithIds.put(IdRes.avatar_view, 4);
        sViewsWithIds.put(IdRes.name_text, 5);
        sViewsWithIds.put(IdRes.frame_bottom, 6);
        sViewsWithIds.put(IdRes.icon_left, 7);
        sViewsWithIds.put(IdRes.icon_right, 8);
        sViewsWithIds.put(IdRes.count_text, 9);
        sViewsWithIds.put(IdRes.level_text, 10);
        sViewsWithIds.put(IdRes.login_button, 11);
        sViewsWithIds.put(IdRes.icon_center, 12);
        sViewsWithIds.put(IdRes.tag_text, 13);
    }
    /**
     * -1 initially, 1 after invalidateAll, 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds the outermost layout from slot 0, which is separate from the inherited root field.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ProfileFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inherited root receives slot 1 (profile_content), not slot 0. loginButton receives
        // slot 11 and idText receives slot 2. Each slot index must match its id in sViewsWithIds,
        // or the casts will fail or the fields will point at the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (UiKitAvatarView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The outermost view's tag is cleared, and then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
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
        // Schedules the rebind whose executeBindings call resets the flag to 0.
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
        // Accepts every variable id without storing it, because no variable fields exist here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
