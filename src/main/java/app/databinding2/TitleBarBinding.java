/*
 * Holds final references to two ItemInfoView rows, a title bar and two dividers, and inflates the
 * title_bar layout into a binding of this type through either inflate overload. The constructor
 * takes the views in the order rows, title bar, dividers, and stores each one once.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.log.LayoutRes;

import com.core.uikit.view.UiKitTitleBar;
import com.member.common.view.ItemInfoView;

public abstract class TitleBarBinding extends ViewDataBinding {
    public final ItemInfoView itemInfoFirst;
    public final ItemInfoView itemInfoSecond;
    public final UiKitTitleBar titleBar;
    public final View divider;
    public final View divider2;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemInfoView itemInfoFirst
        , ItemInfoView itemInfoSecond
        , UiKitTitleBar titleBar
        , View divider
        , View divider2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInfoFirst = itemInfoFirst;
        this.itemInfoSecond = itemInfoSecond;
        this.titleBar = titleBar;
        this.divider = divider;
        this.divider2 = divider2;
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // The result must be a TitleBarBinding subclass for the cast to succeed. With attachToRoot
        // true, the inflated view is added to root.
        return (TitleBarBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.title_bar, root, attachToRoot, bindingComponent);
    }

}
