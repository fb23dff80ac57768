/*
 * Abstract holder for a user card: a root ConstraintLayout, two images, an avatar view and two
 * text views. Subclasses pass in the views they find.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.room.UiKitAvatarView;

public abstract class UserCardBinding extends ViewDataBinding {

    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final UiKitAvatarView avatarView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout popLayout;

    public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , ImageView imageLeft
        , ImageView imageRight
        , UiKitAvatarView avatarView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        // popLayout is assigned the same view as root, so the two fields always refer to one
        // layout object.
        this.popLayout = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Declared after the constructor, but the constructor still assigns it exactly once, as a
     * final field requires.
     */
    public final ConstraintLayout root;

}
