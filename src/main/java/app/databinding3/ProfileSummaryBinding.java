/*
 * Binds a profile summary layout whose root is a ConstraintLayout holding an avatar, a
 * LinearLayout of tags and three text views, using view binding. bind looks up five children by id
 * in a fixed order and returns a binding only if every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.party.room.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvMetaOne;

    @NonNull
    public final TextView tvMetaThree;

    @NonNull
    public final TextView tvMetaTwo;

    /**
     * Parameters are ordered one, two, three, while the fields are assigned one, three, two. Each
     * field still receives the parameter of the same name.
     */
    public ProfileSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llTags,
            @NonNull TextView tvMetaOne, @NonNull TextView tvMetaTwo, @NonNull TextView tvMetaThree) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llTags = llTags;
        this.tvMetaOne = tvMetaOne;
        this.tvMetaThree = tvMetaThree;
        this.tvMetaTwo = tvMetaTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileSummaryBinding bind(@NonNull View view) {
        // resId is overwritten before each lookup, so at the throw it holds the failed id. With
        // the avatar and tags found but tvPrimary missing, the later two lookups never run and
        // tvPrimary is named.
        int resId = ViewIds.ivAvatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(view, resId);
        if (ivAvatar != null) {
            resId = ViewIds.llTags;
            LinearLayout llTags = ViewBindings.findChildViewById(view, resId);
            if (llTags != null) {
                resId = ViewIds.tvPrimary;
                TextView tvMetaOne = ViewBindings.findChildViewById(view, resId);
                if (tvMetaOne != null) {
                    resId = ViewIds.tvSecondary;
                    TextView tvMetaTwo = ViewBindings.findChildViewById(view, resId);
                    if (tvMetaTwo != null) {
                        resId = ViewIds.tvTertiary;
                        TextView tvMetaThree = ViewBindings.findChildViewById(view, resId);
                        if (tvMetaThree != null) {
                            // Throws ClassCastException when view is not a ConstraintLayout, even
                            // if all five children were found.
                            return new ProfileSummaryBinding((ConstraintLayout) view, ivAvatar,
                                    llTags, tvMetaOne, tvMetaTwo, tvMetaThree);
                        }
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
