/*
 * Binds a compact list item: three children are found by id under a ConstraintLayout root, and the
 * root itself doubles as the content layout. bind resolves the views in order and fails on the
 * first missing one; the constructor only stores what bind hands it, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pay.TabIconId;

/**
 * UI绑定类，用于管理CompactItemBinding相关的UI组件
 */
public final class CompactItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout contentLayout;

    public CompactItemBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
                               AppCompatImageView iconImage, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first id that cannot be found, checked in the order
     * text_res, text_second, image_compact_icon.
     */
    public static CompactItemBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.text_res;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = TabIconId.text_second;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = TabIconId.image_compact_icon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // No lookup here: contentLayout is the root itself, so it and rootView are the same
            // object, and this cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new CompactItemBinding((ConstraintLayout) rootView, titleText, subtitleText, iconImage,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
