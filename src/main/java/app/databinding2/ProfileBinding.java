/*
 * Abstract holder for the profile layout. It keeps a login button, an inner ConstraintLayout
 * stored as root, two frames, three icons, an avatar view and five text views. Subclasses pass the
 * views in constructor order. The static inflate methods build the profile layout through the data
 * binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.room.UiKitAvatarView;

import app.log.LayoutRes;

public abstract class ProfileBinding extends ViewDataBinding {

    public final Button loginButton;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconCenter;
    public final UiKitAvatarView avatarView;
    public final TextView nameText;
    public final TextView idText;
    public final TextView levelText;
    public final TextView countText;
    public final TextView tagText;

    /**
     * Argument order is significant. Each parameter is copied into the same-named field, so a
     * subclass that reorders arguments would mix up views of the same type.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , ConstraintLayout root
        , FrameLayout frameTop
        , FrameLayout frameBottom
        , ImageView iconLeft
        , ImageView iconRight
        , ImageView iconCenter
        , UiKitAvatarView avatarView
        , TextView nameText
        , TextView idText
        , TextView levelText
        , TextView countText
        , TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        // Here root is whatever layout the subclass passes second, not necessarily the outermost
        // view of the layout.
        this.root = root;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.idText = idText;
        this.levelText = levelText;
        this.countText = countText;
        this.tagText = tagText;
    }

    /**
     * Final field declared after the constructor. It is still assigned exactly once there, as Java
     * requires.
     */
    public final ConstraintLayout root;

    /**
     * Forwards to the overload below with the library's default component.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates LayoutRes.profile and returns the binding the library creates for it.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.profile, root, attachToRoot, component);
    }

}
