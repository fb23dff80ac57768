/*
 * Holds final references to the views of an item list page and inflates the item_list_page layout
 * into a binding of this type. The views are a title bar, a scroll view, two layouts, a group,
 * nine ItemInfoView rows, four dividers and a button. A subclass maps the views and calls the
 * constructor with nineteen views in its parameter order, and the constructor stores each one
 * once. Callers then read the public fields directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.log.LayoutRes;

import com.core.uikit.view.UiKitTitleBar;
import com.member.common.view.ItemInfoView;

public abstract class ItemListPageBinding extends ViewDataBinding {
    public final android.widget.Button button;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references as one unit.
     */
    public final Group group;
    /**
     * Subclasses fill itemInfo1 to itemInfo9 by the number in the view id, which need not match
     * the slot order. In ItemDetailBinding, for example, item_info_1 comes from slot 6.
     */
    public final ItemInfoView itemInfo1;
    public final ItemInfoView itemInfo2;
    public final ItemInfoView itemInfo3;
    public final ItemInfoView itemInfo4;
    public final ItemInfoView itemInfo5;
    public final ItemInfoView itemInfo6;
    public final ItemInfoView itemInfo7;
    public final ItemInfoView itemInfo8;
    public final ItemInfoView itemInfo9;
    public final android.widget.LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final UiKitTitleBar titleBar;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    /**
     * Each argument is stored as given, so a null argument leaves that field null.
     */
    public ItemListPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , androidx.constraintlayout.widget.ConstraintLayout container
        , Group group
        , ItemInfoView itemInfo1
        , ItemInfoView itemInfo2
        , ItemInfoView itemInfo3
        , ItemInfoView itemInfo4
        , ItemInfoView itemInfo5
        , ItemInfoView itemInfo6
        , ItemInfoView itemInfo7
        , ItemInfoView itemInfo8
        , ItemInfoView itemInfo9
        , android.widget.LinearLayout contentLayout
        , NestedScrollView scrollView
        , UiKitTitleBar titleBar
        , View divider1
        , View divider2
        , View divider3
        , View divider4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.group = group;
        this.itemInfo1 = itemInfo1;
        this.itemInfo2 = itemInfo2;
        this.itemInfo3 = itemInfo3;
        this.itemInfo4 = itemInfo4;
        this.itemInfo5 = itemInfo5;
        this.itemInfo6 = itemInfo6;
        this.itemInfo7 = itemInfo7;
        this.itemInfo8 = itemInfo8;
        this.itemInfo9 = itemInfo9;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    /**
     * Fills in the library's default component. The deprecated overload below is the one that
     * inflates LayoutRes.item_list_page.
     */
    public static ItemListPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ItemListPageBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.item_list_page, root, attachToRoot, bindingComponent);
    }

}
