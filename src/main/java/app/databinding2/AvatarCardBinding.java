/*
 * Holds typed references to a ConstraintLayout, a shaped avatar image and a badge image, and
 * inflates the avatar_card layout into a binding of this type. The constructor assigns the three
 * final fields once, and callers read the views from them afterwards.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.log.LayoutRes;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView avatarView;
    public final ImageView badgeView;

    public AvatarCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ShapeableImageView avatarView
        , ImageView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
    }

    public static AvatarCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvatarCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // The cast succeeds only if the library maps LayoutRes.avatar_card to a subclass of this
        // type. The attachToRoot flag decides whether the inflated view is added to root.
        return (AvatarCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.avatar_card, root, attachToRoot, bindingComponent);
    }

}
