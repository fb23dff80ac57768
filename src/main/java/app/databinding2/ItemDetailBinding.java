/*
 * Binds an item detail page into the ItemListPageBinding fields. mapBindings fills nineteen slots,
 * with the root LinearLayout in 0 and eighteen views with ids in 1 to 18. All of them are cast and
 * passed to the superclass, which receives the root as contentLayout, so this class keeps no root
 * field of its own. No variables are bound, and executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class ItemDetailBinding extends ItemListPageBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this table, not the numbers in the ids. item_info_5 sits in slot 5 while
        // item_info_1 sits in slot 6, and the constructor must read each view by its slot.
        sViewsWithIds.put(IdRes.title_bar, 1);
        sViewsWithIds.put(IdRes.scroll_view, 2);
        sViewsWithIds.put(IdRes.content_container, 3);
        sViewsWithIds.put(IdRes.divider_1, 4);
        sViewsWithIds.put(IdRes.item_info_5, 5);
        sViewsWithIds.put(IdRes.item_info_1, 6);
        sViewsWithIds.put(IdRes.divider_2, 7);
        sViewsWithIds.put(IdRes.info_group, 8);
        sViewsWithIds.put(IdRes.item_info_8, 9);
        sViewsWithIds.put(IdRes.item_info_2, 10);
        sViewsWithIds.put(IdRes.item_info_3, 11);
        sViewsWithIds.put(IdRes.item_info_7, 12);
        sViewsWithIds.put(IdRes.item_info_9, 13);
        sViewsWithIds.put(IdRes.item_info_6, 14);
        sViewsWithIds.put(IdRes.item_info_4, 15);
        sViewsWithIds.put(IdRes.divider_3, 16);
        sViewsWithIds.put(IdRes.bottom_button, 17);
        sViewsWithIds.put(IdRes.divider_4, 18);
    }

    public long dirtyFlags = -1;
    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments map ids back to the fields with the same number: slot 6 (item_info_1) becomes
        // itemInfo1, slot 5 (item_info_5) becomes itemInfo5, and slot 0, the root, becomes
        // contentLayout. Moving a slot in the table without changing the matching index here would
        // hand a field the wrong view, or throw ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.member.common.view.ItemInfoView) bindings[6]
            , (com.member.common.view.ItemInfoView) bindings[10]
            , (com.member.common.view.ItemInfoView) bindings[11]
            , (com.member.common.view.ItemInfoView) bindings[15]
            , (com.member.common.view.ItemInfoView) bindings[5]
            , (com.member.common.view.ItemInfoView) bindings[14]
            , (com.member.common.view.ItemInfoView) bindings[12]
            , (com.member.common.view.ItemInfoView) bindings[9]
            , (com.member.common.view.ItemInfoView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.core.uikit.view.UiKitTitleBar) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
        );
        // contentLayout is the root from slot 0, so this clears the root's plain tag. setRootTag
        // then stores the binding under its own key.
        this.contentLayout.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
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
