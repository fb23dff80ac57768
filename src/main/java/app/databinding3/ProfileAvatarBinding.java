/*
 * Binds an avatar row whose root is a ConstraintLayout holding a ShapeableImageView and two
 * TextViews, using view binding. bind searches for the avatar, the tvPrimary text and the
 * tvSecondary text, in that order. It builds the binding only when all three are found.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.party.room.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    public ProfileAvatarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvTitle,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileAvatarBinding bind(@NonNull View view) {
        // resId tracks the id searched most recently, so the exception names the first missing
        // view. If the avatar exists but tvPrimary does not, tvSecondary is never searched and
        // tvPrimary's resource name is reported.
        int resId = ViewIds.ivAvatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(view, resId);
        if (ivAvatar != null) {
            resId = ViewIds.tvPrimary;
            TextView tvTitle = ViewBindings.findChildViewById(view, resId);
            if (tvTitle != null) {
                resId = ViewIds.tvSecondary;
                TextView tvDescription = ViewBindings.findChildViewById(view, resId);
                if (tvDescription != null) {
                    // Fails with ClassCastException when view is not a ConstraintLayout.
                    return new ProfileAvatarBinding((ConstraintLayout) view, ivAvatar, tvTitle,
                            tvDescription);
                }
            }
        }
        String resName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
