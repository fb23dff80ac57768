/*
 * Binds a LinearLayout holding a title bar, two ItemInfoView rows and two dividers to the
 * TitleBarBinding fields, and keeps no variables. mapBindings fills six slots with the root in 0.
 * The constructor reorders them into TitleBarBinding's parameter order and keeps the root as
 * rootLayout. The remaining overrides only keep dirtyFlags, which executeBindings clears without
 * touching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class ItemTitleBinding extends TitleBarBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.title_bar, 1);
        sViewsWithIds.put(IdRes.divider_1, 2);
        sViewsWithIds.put(IdRes.item_info_first, 3);
        sViewsWithIds.put(IdRes.item_info_second, 4);
        sViewsWithIds.put(IdRes.divider_2, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is rows, then title bar, then dividers: slots 3 and 4 fill itemInfoFirst and
        // itemInfoSecond, slot 1 fills the title bar, and slots 2 and 5 fill the two dividers.
        super(bindingComponent, root, 0
            , (com.member.common.view.ItemInfoView) bindings[3]
            , (com.member.common.view.ItemInfoView) bindings[4]
            , (com.core.uikit.view.UiKitTitleBar) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags under the same lock that executeBindings and hasPendingBindings take, so
        // a check never sees a half-written long. requestRebind then schedules the pass.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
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
