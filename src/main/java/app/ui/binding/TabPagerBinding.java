/*
 * Binds a tabbed pager screen under a ConstraintLayout root: a back image, an action button, a
 * content layout, an avatar image, a tab bar, a loading view, a MagicIndicator, a progress bar, a
 * RecyclerView, an empty layout, title and subtitle texts, and a ViewPager. inflate builds the
 * tab_pager layout and runs bind, which resolves the thirteen children in one fixed order and
 * throws on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.core.uikit.view.UiKitLoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pay.LayoutIds;
import pay.TabIconId;

/**
 * UI绑定类，用于管理TabPagerBinding相关的UI组件
 */
public final class TabPagerBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot, narrowed to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ImageView backImage;
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageView avatarImage;
    public final LinearLayout tabBarLayout;
    public final UiKitLoadingView loadingView;
    /**
     * Indicator view from the magicindicator library, found by the tab_indicator id like any other
     * child; bind does not link it to viewPager.
     */
    public final MagicIndicator tabIndicator;
    public final ProgressBar progressBar;
    public final RecyclerView listView;
    public final ConstraintLayout emptyLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Only looked up here; bind sets no adapter on it.
     */
    public final ViewPager viewPager;

    /**
     * Fourteen parameters in the same order bind uses when it calls this; no argument is checked.
     */
    public TabPagerBinding(ConstraintLayout rootView, ImageView backImage, Button actionButton,
                            ConstraintLayout contentLayout, ImageView avatarImage,
                            LinearLayout tabBarLayout, UiKitLoadingView loadingView,
                            MagicIndicator tabIndicator, ProgressBar progressBar,
                            RecyclerView listView, ConstraintLayout emptyLayout, TextView titleText,
                            TextView subtitleText, ViewPager viewPager) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.tabBarLayout = tabBarLayout;
        this.loadingView = loadingView;
        this.tabIndicator = tabIndicator;
        this.progressBar = progressBar;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates tab_pager with attachToRoot false, then calls addView only when attachToParent is
     * true; a null parent is valid only in the false case. Because addView runs before bind, a
     * missing child still throws after the root has been added to parent.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen lookups, each setting id before the search so a break leaves the failing id behind.
     * When several views are absent, only the earliest in this order is reported, starting from
     * image_back.
     */
    public static TabPagerBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.image_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = TabIconId.button_action;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = TabIconId.layout_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = TabIconId.image_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The view under this id must be a LinearLayout, or the assignment throws
            // ClassCastException before any later lookup runs.
            id = TabIconId.layout_tab_bar;
            LinearLayout tabBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabBarLayout == null) {
                break missingId;
            }

            id = TabIconId.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = TabIconId.tab_indicator;
            MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = TabIconId.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = TabIconId.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Shares the layout_empty id with ListScreenBinding's footerLayout; both type it as
            // ConstraintLayout.
            id = TabIconId.layout_empty;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = TabIconId.text_page_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = TabIconId.text_page_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = TabIconId.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new TabPagerBinding((ConstraintLayout) rootView, backImage, actionButton,
                    contentLayout, avatarImage, tabBarLayout, loadingView, tabIndicator, progressBar,
                    listView, emptyLayout, titleText, subtitleText, viewPager);
        }
        // id now holds the lookup that broke out; getResourceName turns it into the name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
