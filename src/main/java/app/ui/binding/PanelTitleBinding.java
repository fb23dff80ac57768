/*
 * Binds a panel title row under a ConstraintLayout root: a title, an icon, a subtitle, a time text
 * and a count text. bind resolves these five children by id in that order and passes them to the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pay.TabIconId;

/**
 * UI绑定类，用于管理PanelTitleBinding相关的UI组件
 */
public final class PanelTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView countView;

    /**
     * Fields are assigned one-to-one from the parameters; no view is checked.
     */
    public PanelTitleBinding(ConstraintLayout rootView, TextView titleView, ImageView iconView,
                              TextView subtitleView, TextView timeView, TextView countView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.countView = countView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException for the first of text_title, image_icon, text_subtitle,
     * text_time and text_count that cannot be found; a view of the wrong class throws
     * ClassCastException at its assignment instead. Only a ConstraintLayout root passes the final
     * cast.
     */
    public static PanelTitleBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.text_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = TabIconId.image_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = TabIconId.text_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = TabIconId.text_time;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = TabIconId.text_count;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            return new PanelTitleBinding((ConstraintLayout) rootView, titleView, iconView, subtitleView,
                    timeView, countView);
        }
        // Converts the failing id into its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
