/*
 * Binds the twelve child views of a detail header whose root is a ConstraintLayout. bind walks the
 * ids one by one, from the top divider through the left and right texts, and builds the binding
 * only when every id resolves; otherwise it reports the first missing id. The result gives callers
 * typed fields such as a marquee view, a resource text view and a Group, plus getRoot for the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitMarqueeView;
import com.core.uikit.view.UiKitResTextView;

import pay.TabIconId;

/**
 * UI绑定类，用于管理DetailHeaderBinding相关的UI组件
 */
public final class DetailHeaderBinding implements ViewBinding {
    /**
     * Root passed to bind, narrowed to ConstraintLayout; also what getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final View dividerView;
    public final ConstraintLayout contentLayout;
    public final UiKitResTextView resText;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * A constraint helper from the ConstraintLayout library; it is itself a View, which is why the
     * same child lookup as the others can find it.
     */
    public final Group groupView;
    public final ImageView arrowImage;
    public final UiKitMarqueeView marqueeView;
    public final TextView thirdText;
    public final View bottomDivider;
    public final TextView leftText;
    public final TextView rightText;

    /**
     * Field order follows the parameter order; bind passes its locals in exactly this order, so
     * reordering parameters means updating that call.
     */
    public DetailHeaderBinding(ConstraintLayout rootView, View dividerView,
                                ConstraintLayout contentLayout, UiKitResTextView resText,
                                TextView firstText, TextView secondText, Group groupView,
                                ImageView arrowImage, UiKitMarqueeView marqueeView, TextView thirdText,
                                View bottomDivider, TextView leftText, TextView rightText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.resText = resText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.groupView = groupView;
        this.arrowImage = arrowImage;
        this.marqueeView = marqueeView;
        this.thirdText = thirdText;
        this.bottomDivider = bottomDivider;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Twelve lookups run in sequence; each assigns id first so that a break leaves the failing id
     * behind for the error message. The field names do not all mirror the ids: firstText uses
     * text_title and thirdText uses text_subtitle, so check the id, not the name, when editing the
     * layout.
     */
    public static DetailHeaderBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.view_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = TabIconId.layout_header;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // text_res is fetched as a UiKitResTextView, so the view under this id in the layout
            // must be that class or a subclass, or the assignment throws ClassCastException.
            id = TabIconId.text_res;
            UiKitResTextView resText = ViewBindings.findChildViewById(rootView, id);
            if (resText == null) {
                break missingId;
            }

            id = TabIconId.text_title;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = TabIconId.text_second;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = TabIconId.group;
            Group groupView = ViewBindings.findChildViewById(rootView, id);
            if (groupView == null) {
                break missingId;
            }

            id = TabIconId.image_arrow;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = TabIconId.marquee_view;
            UiKitMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = TabIconId.text_subtitle;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = TabIconId.view_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = TabIconId.text_left;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = TabIconId.text_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            return new DetailHeaderBinding((ConstraintLayout) rootView, dividerView, contentLayout,
                    resText, firstText, secondText, groupView, arrowImage, marqueeView, thirdText,
                    bottomDivider, leftText, rightText);
        }
        // Reached only through a break; getResourceName converts the remembered id into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
