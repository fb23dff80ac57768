/*
 * Binds a row whose root is a LinearLayout, holding a title, a marquee view, two texts and a
 * separator. bind finds the children by id, in order, and builds the binding; the root is also
 * exposed a second time as rowLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitMarqueeView;

import pay.TabIconId;

/**
 * UI绑定类，用于管理MarqueeRowBinding相关的UI组件
 */
public final class MarqueeRowBinding implements ViewBinding {
    /**
     * Root narrowed to LinearLayout, so getRoot here returns a LinearLayout.
     */
    public final LinearLayout rootView;

    public final TextView titleText;
    public final UiKitMarqueeView marqueeView;
    public final TextView valueText;
    public final TextView labelText;
    public final LinearLayout rowLayout;
    public final View separatorView;

    public MarqueeRowBinding(LinearLayout rootView, TextView titleText,
                              UiKitMarqueeView marqueeView, TextView valueText, TextView labelText,
                              LinearLayout rowLayout, View separatorView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.marqueeView = marqueeView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.rowLayout = rowLayout;
        this.separatorView = separatorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MarqueeRowBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = TabIconId.text_second;
            // The marquee view is found under text_second, which other bindings use for TextViews;
            // whatever sits under this id in this layout must be a UiKitMarqueeView or the
            // assignment throws ClassCastException.
            UiKitMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = TabIconId.text_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = TabIconId.text_subtitle;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // rowLayout is the root itself, not a child. The cast runs before the separator
            // lookup, so a root that is not a LinearLayout throws ClassCastException here and an
            // absent view_separator would then go unreported.
            LinearLayout rowLayout = (LinearLayout) rootView;

            id = TabIconId.view_separator;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            return new MarqueeRowBinding((LinearLayout) rootView, titleText, marqueeView, valueText,
                    labelText, rowLayout, separatorView);
        }
        // id holds whichever lookup broke out, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
