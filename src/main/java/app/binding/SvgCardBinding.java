/*
 * Gives typed access to the views of a card layout: root, content and state layouts, two icons, a
 * UiKitSVGAImageView and five text views. The constructor stores each view once. The inflate
 * methods route through inflateInternal with the card's layout id so the runtime creates the
 * concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.stateview.StateConstraintLayout;

import app.live.track.BindingIds;

public abstract class SvgCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final UiKitSVGAImageView svgImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView rightIcon;

    /**
     * The only field typed StateConstraintLayout; the subclass fills it from slot 5.
     */
    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments map to fields only by position. Five TextView parameters sit in a row, so swapping
     * two of them compiles but puts the text in the wrong view.
     */
    public SvgCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, StateConstraintLayout stateLayout, ImageView leftIcon,
        ImageView rightIcon, UiKitSVGAImageView svgImage, TextView titleText,TextView subtitleText,TextView detailText,TextView tagText,TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout=rootLayout;
        this.contentLayout=contentLayout;
        this.stateLayout=stateLayout;
        this.leftIcon=leftIcon;
        this.rightIcon=rightIcon;
        this.svgImage=svgImage;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.detailText=detailText;
        this.tagText=tagText;
        this.actionText=actionText;
    }

    @NonNull
    public static SvgCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SvgCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component passed here reaches the binding as its binding component; the
        // three-argument form passes DataBindingUtil's default.
        return inflateInternal(inflater, BindingIds.svgCard, root, attachToRoot, component);
    }

}
