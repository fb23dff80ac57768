/*
 * Exposes the views of a state card layout as final fields assigned once in the constructor. These
 * are a StateConstraintLayout, inner content and action layouts, an avatar, an icon and five text
 * views. The static inflate methods pass the card layout id to inflateInternal, and the runtime
 * constructs the concrete binding that supplies each view.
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

import com.core.uikit.view.stateview.StateConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.live.track.BindingIds;

public abstract class StateCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    /**
     * The subclass fills this from slot 6, not slot 0. So it is a view inside the tree rather than
     * the root, which contentLayout holds.
     */
    @NonNull
    public final StateConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    /**
     * The subclass casts and passes its slots in this parameter order, so a change here needs the
     * same change in that call.
     */
    public StateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StateConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout actionLayout, ShapeableImageView avatarImage, ImageView iconImage, TextView titleText,
        TextView subtitleText,TextView priceText,TextView countText,TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout=rootLayout;
        this.contentLayout=contentLayout;
        this.actionLayout=actionLayout;
        this.avatarImage=avatarImage;
        this.iconImage=iconImage;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.priceText=priceText;
        this.countText=countText;
        this.tagText=tagText;
    }

    @NonNull
    public static StateCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StateCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return inflateInternal(inflater, BindingIds.stateCard, root, attachToRoot, component);
    }

}
