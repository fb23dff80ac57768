/*
 * Exposes the views of a menu item layout as final fields filled once by the constructor: a header
 * with a close button, a content area with images, an avatar and texts, and a footer. Inflation
 * goes through inflateInternal with the item menu layout id, and the runtime builds the concrete
 * binding that supplies each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.StrokeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.live.track.BindingIds;

public abstract class ItemMenuBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mMenuHeaderLayout;

    @NonNull
    public final ImageButton btnHeaderClose;

    @NonNull
    public final ConstraintLayout mMenuContentLayout;

    @NonNull
    public final ImageView ivChildBg;

    @NonNull
    public final ImageView ivChildEnd;

    @NonNull
    public final ConstraintLayout mMenuFooterLayout;

    /**
     * The top-level view of the layout; the subclass takes it from slot 0 of its bindings array.
     */
    @NonNull
    public final ConstraintLayout mRootLayout;

    @NonNull
    public final StrokeTextView tvChildTitleTop;

    @NonNull
    public final ImageView ivButtonImage;

    @NonNull
    public final ShapeableImageView ivCloseBg;

    @NonNull
    public final ShapeableImageView ivUserAvatarLeft;

    @NonNull
    public final TextView tvButtonContent;

    @NonNull
    public final ImageView ivButtonContentIcon;

    @NonNull
    public final TextView tvButtonTitle;

    @NonNull
    public final ConstraintLayout mMenuChildRootLayout;

    @NonNull
    public final TextView tvAmountDesc;

    @NonNull
    public final TextView tvChildSubscript;

    /**
     * The subclass casts each slot of its bindings array to the type in this list and passes them
     * by position. Reordering a parameter without changing that call puts views in the wrong
     * fields or throws ClassCastException, and several of the same type, such as the five
     * ConstraintLayouts, can swap silently.
     */
    public ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout mRootLayout,ConstraintLayout mMenuChildRootLayout,
        ConstraintLayout mMenuHeaderLayout, ConstraintLayout mMenuFooterLayout, ConstraintLayout mMenuContentLayout, ShapeableImageView ivCloseBg, ShapeableImageView ivUserAvatarLeft, ImageButton btnHeaderClose, ImageView ivChildBg,ImageView ivChildEnd,ImageView ivButtonContentIcon,ImageView ivButtonImage,StrokeTextView tvChildTitleTop,TextView tvAmountDesc,TextView tvButtonTitle,TextView tvButtonContent,
        TextView tvChildSubscript) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout=mRootLayout;
        this.mMenuChildRootLayout=mMenuChildRootLayout;
        this.mMenuHeaderLayout=mMenuHeaderLayout;
        this.mMenuFooterLayout=mMenuFooterLayout;
        this.mMenuContentLayout=mMenuContentLayout;
        this.ivCloseBg=ivCloseBg;
        this.ivUserAvatarLeft=ivUserAvatarLeft;
        this.btnHeaderClose=btnHeaderClose;
        this.ivChildBg=ivChildBg;
        this.ivChildEnd=ivChildEnd;
        this.ivButtonContentIcon=ivButtonContentIcon;
        this.ivButtonImage=ivButtonImage;
        this.tvButtonContent=tvButtonContent;
        this.tvChildTitleTop=tvChildTitleTop;
        this.tvAmountDesc=tvAmountDesc;
        this.tvButtonTitle=tvButtonTitle;
        this.tvChildSubscript=tvChildSubscript;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, so a binding component set there
        // still reaches the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. With a null root, no
        // parent layout params are applied to the inflated view.
        return inflateInternal(inflater, BindingIds.itemMenu, root, attachToRoot, component);
    }

}
