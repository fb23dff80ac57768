/*
 * Abstract holder for a layout made of an ImageView and a UiKitAvatarView. Subclasses look both
 * views up and pass them in, and the constructor stores them only after the base ViewDataBinding
 * is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.room.UiKitAvatarView;

public abstract class AvatarBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final UiKitAvatarView avatarView;

    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , UiKitAvatarView avatarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.avatarView = avatarView;
    }

}
