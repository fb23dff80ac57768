/*
 * Binds a full list screen under a ConstraintLayout root: back and action controls, header images
 * and text, two RecyclerViews, a tab bar, a state layout, a loading view, a footer layout and
 * three more texts. inflate builds the list_screen layout and forwards it to bind, which resolves
 * all fifteen children in one fixed sequence and throws on the first gap. Callers then drive the
 * screen through the public final fields; the binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.stateview.StateLinearLayout;

import pay.LayoutIds;
import pay.TabIconId;

/**
 * UI绑定类，用于管理ListScreenBinding相关的UI组件
 */
public final class ListScreenBinding implements ViewBinding {
    /**
     * Root given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final ImageView backImage;
    public final Button leftButton;
    public final Button rightButton;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final TextView headerText;
    /**
     * Bound to list_main; secondList is bound to recycler_view, so the two lists are told apart
     * only by those ids.
     */
    public final RecyclerView mainList;
    /**
     * Bound to layout_tab_bar, the same id TabPagerBinding uses for its tabBarLayout.
     */
    public final LinearLayout toolbarLayout;
    public final StateLinearLayout stateLayout;
    public final UiKitLoadingView loadingView;
    public final RecyclerView secondList;
    /**
     * Despite the name, this field is bound to the layout_empty id.
     */
    public final ConstraintLayout footerLayout;
    public final TextView nameText;
    public final TextView hintText;
    public final TextView actionText;

    /**
     * Sixteen parameters, stored unchecked; bind passes its locals in this exact order, so any
     * change here must be mirrored there.
     */
    public ListScreenBinding(ConstraintLayout rootView, ImageView backImage, Button leftButton,
                              Button rightButton, ImageView topImage, ImageView bottomImage,
                              TextView headerText, RecyclerView mainList, LinearLayout toolbarLayout,
                              StateLinearLayout stateLayout, UiKitLoadingView loadingView,
                              RecyclerView secondList, ConstraintLayout footerLayout, TextView nameText,
                              TextView hintText, TextView actionText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.headerText = headerText;
        this.mainList = mainList;
        this.toolbarLayout = toolbarLayout;
        this.stateLayout = stateLayout;
        this.loadingView = loadingView;
        this.secondList = secondList;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates list_screen without attaching, then attaches by hand if asked; with attachToParent
     * true a null parent throws NullPointerException at addView. Since addView runs before bind, a
     * missing child throws only after the root may already have been added to parent.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fifteen lookups in declaration order; a break carries the current id to the shared error
     * path. The order decides which id is reported when several are absent: a layout lacking both
     * image_back and text_action reports image_back.
     */
    public static ListScreenBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.image_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // leftButton is looked up under button_action and rightButton under button_right; the
            // names and ids differ, so go by the id.
            id = TabIconId.button_action;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = TabIconId.button_right;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = TabIconId.image_top;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = TabIconId.image_bottom;
            ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = TabIconId.text_header;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = TabIconId.list_main;
            RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = TabIconId.layout_tab_bar;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = TabIconId.state_layout;
            StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = TabIconId.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = TabIconId.recycler_view;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = TabIconId.layout_empty;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Uses text_list_name, not text_title, so this screen's name text has its own id.
            id = TabIconId.text_list_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = TabIconId.text_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = TabIconId.text_action;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            return new ListScreenBinding((ConstraintLayout) rootView, backImage, leftButton, rightButton,
                    topImage, bottomImage, headerText, mainList, toolbarLayout, stateLayout, loadingView,
                    secondList, footerLayout, nameText, hintText, actionText);
        }
        // Only reached by a break; the remembered id becomes a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
