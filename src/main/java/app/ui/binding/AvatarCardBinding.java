/*
 * Gives typed, direct access to the views of an avatar card whose root is a ConstraintLayout. The
 * static bind method finds five children of an already inflated tree by id, in a fixed order, and
 * hands them with the root to the constructor; getRoot returns that root. There is no inflate
 * method here, so the caller supplies the tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.room.UiKitAvatarView;

import pay.TabIconId;

/**
 * UI绑定类，用于管理AvatarCardBinding相关的UI组件
 */
public final class AvatarCardBinding implements ViewBinding {
    /**
     * Set by bind from its argument, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final UiKitAvatarView avatarView;
    public final ConstraintLayout infoLayout;
    public final FrameLayout frameLayout;
    public final ImageView badgeImage;
    public final TextView nameText;

    /**
     * Stores the views as given without checks; bind is what ensures none of them is null.
     */
    public AvatarCardBinding(ConstraintLayout rootView, UiKitAvatarView avatarView,
                              ConstraintLayout infoLayout, FrameLayout frameLayout, ImageView badgeImage,
                              TextView nameText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
        this.frameLayout = frameLayout;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in declaration order and stops at the first absent id, so only that id
     * is reported. A child of the wrong class throws ClassCastException where it is assigned, and
     * a root that is not a ConstraintLayout throws at the final cast, after all lookups have
     * passed.
     */
    public static AvatarCardBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.avatar_view;
            UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = TabIconId.layout_info;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = TabIconId.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = TabIconId.image_badge;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = TabIconId.text_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new AvatarCardBinding((ConstraintLayout) rootView, avatarView, infoLayout,
                    frameLayout, badgeImage, nameText);
        }
        // Here id still holds the id whose lookup failed; getResourceName turns it into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
