/*
 * Abstract data-binding base for the layout named by LayoutRes.screenFrame. It holds two
 * ConstraintLayouts, left and right images, a loading view, two ShapeableImageViews and three text
 * views. ListItemBinding finds the views and passes them up through the constructor. The static
 * inflate methods create an instance through ViewDataBinding.inflateInternal.
 */
package app.databinding3;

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

import app.party.room.LayoutRes;

import com.core.uikit.view.UiKitLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ScreenFrameBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final UiKitLoadingView loadingWidget;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final ShapeableImageView roundCrusty;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * localFieldCount goes to ViewDataBinding unchanged to size its table of observed fields;
     * ListItemBinding passes 0. All fields are final, so every view must be supplied here.
     */
    public ScreenFrameBinding(@NonNull Object component, @NonNull View root, int localFieldCount,
                                 @NonNull ConstraintLayout bottomContainer,
                                 @NonNull ConstraintLayout rootContainer,
                                 @NonNull ImageView ivLeft,
                                 @NonNull ImageView ivRight,
                                 @NonNull UiKitLoadingView loadingWidget,
                                 @NonNull ShapeableImageView logoImage,
                                 @NonNull ShapeableImageView roundCrusty,
                                 @NonNull TextView tvSubTitle,
                                 @NonNull TextView title,
                                 @NonNull TextView tvDetail) {
        super(component, root, localFieldCount);
        this.bottomContainer = bottomContainer;
        this.contentLayout = rootContainer;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.loadingWidget = loadingWidget;
        this.logoImage = logoImage;
        this.roundCrusty = roundCrusty;
        this.tvDetail = tvSubTitle;
        this.tvSubTitle = title;
        this.title = tvDetail;
    }

    @NonNull
    public static ScreenFrameBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenFrameBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent,
                                             @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching it only when attachToParent
        // is true, and returns the binding the data-binding mapper creates for that layout. The
        // return type is inferred, so a binding of another class surfaces as ClassCastException in
        // the caller.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.screenFrame,
            parent, attachToParent, component);
    }
}
