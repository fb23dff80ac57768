/*
 * Binds layout LayoutIds.Q: a ConstraintLayout root with six inner ConstraintLayouts, three
 * ImageViews, seven TextViews, a UiKitLoadingView and a ViewPager. inflate builds the tree and
 * hands the root to bind. bind resolves eighteen children by id in a fixed order and returns a
 * binding only when all are found. Several ids here are shared with MagicIndicatorBinding
 * (TabIconId.v, L, c0, U0 and S2), so this layout must declare them with the view classes this
 * code expects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.core.uikit.view.UiKitLoadingView;

import pay.LayoutIds;
import pay.TabIconId;

public final class ProfilePagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * layout1 through layout6 come from TabIconId.o, v, x, B, C and D, in that order; of these,
     * only v recurs in the other bindings, where it is also bound as layout2.
     */
    @NonNull public final ConstraintLayout layout1;
    @NonNull public final ConstraintLayout layout2;
    @NonNull public final ConstraintLayout layout3;
    @NonNull public final ConstraintLayout layout4;
    @NonNull public final ConstraintLayout layout5;
    @NonNull public final ConstraintLayout layout6;
    /**
     * nameText is found under TabIconId.L, the id the indicator bindings read as titleText;
     * titleText here comes from TabIconId.P1 instead.
     */
    @NonNull public final TextView nameText;

    /**
     * avatarImage uses TabIconId.c0, which both indicator bindings bind as imageView1.
     */
    @NonNull public final ImageView avatarImage;
    @NonNull public final ImageView coverImage;

    @NonNull public final ImageView badgeImage;

    @NonNull public final UiKitLoadingView loadingView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    @NonNull public final TextView countText;
    @NonNull public final TextView statusText;

    @NonNull public final TextView tagText;
    @NonNull public final TextView infoText;

    /**
     * pager uses TabIconId.S2, the same id MagicIndicatorBinding binds to its ViewPager.
     */
    @NonNull public final ViewPager pager;

    /**
     * Assigns the views in parameter order, and bind passes them in exactly this order; many
     * neighbouring parameters share a type, so a swap would still compile and would bind the wrong
     * view, and any reordering here must be mirrored in the call in bind.
     */
    public ProfilePagerBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout layout1,
                               @NonNull ConstraintLayout layout2,
                               @NonNull ConstraintLayout layout3,
                               @NonNull ConstraintLayout layout4,
                               @NonNull ConstraintLayout layout5,
                               @NonNull ConstraintLayout layout6,
                               @NonNull TextView nameText,
                               @NonNull ImageView avatarImage,
                               @NonNull ImageView coverImage,
                               @NonNull ImageView badgeImage,
                               @NonNull UiKitLoadingView loadingView,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView countText,
                               @NonNull TextView statusText,
                               @NonNull TextView tagText,
                               @NonNull TextView infoText,
                               @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.infoText = infoText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout parameters to the inflater, but attaching is deferred to addView, so
     * attachToParent true requires a non-null parent before bind is reached.
     */
    @NonNull
    public static ProfilePagerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.Q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePagerBinding bind(@NonNull View rootView) {
        // id outlives the labeled block so that the throw after it can report which lookup failed.
        int id;
        missingId: {
            // Lookups go through the six layouts first, then the name text, the three images, the
            // loading view, the six remaining TextViews and the pager, and the first null ends the
            // chain; with layout1 through layout4 present but layout5 missing, id stops at
            // TabIconId.C and that resource is named.
            id = TabIconId.o;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 != null) {
                id = TabIconId.v;
                ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                if (layout2 != null) {
                    id = TabIconId.x;
                    ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
                    if (layout3 != null) {
                        id = TabIconId.B;
                        ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
                        if (layout4 != null) {
                            id = TabIconId.C;
                            ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
                            if (layout5 != null) {
                                id = TabIconId.D;
                                ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
                                if (layout6 != null) {
                                    id = TabIconId.L;
                                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                    if (nameText != null) {
                                        id = TabIconId.c0;
                                        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                        if (avatarImage != null) {
                                            id = TabIconId.E0;
                                            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                                            if (coverImage != null) {
                                                id = TabIconId.I0;
                                                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                                                if (badgeImage != null) {
                                                    id = TabIconId.U0;
                                                    // The UiKitLoadingView is looked up under
                                                    // TabIconId.U0, the same id both indicator bindings
                                                    // use for their loading view.
                                                    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                                    if (loadingView != null) {
                                                        id = TabIconId.P1;
                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            id = TabIconId.w2;
                                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                            if (subtitleText != null) {
                                                                id = TabIconId.y2;
                                                                TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                if (countText != null) {
                                                                    id = TabIconId.A2;
                                                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusText != null) {
                                                                        id = TabIconId.F2;
                                                                        TextView tagText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tagText != null) {
                                                                            id = TabIconId.N2;
                                                                            TextView infoText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (infoText != null) {
                                                                                id = TabIconId.S2;
                                                                                // The pager is the last check, so a layout lacking
                                                                                // only the ViewPager passes all seventeen earlier
                                                                                // lookups before failing with TabIconId.S2.
                                                                                ViewPager pager = ViewBindings.findChildViewById(rootView, id);
                                                                                if (pager != null) {
                                                                                    // The root must be a ConstraintLayout; this cast
                                                                                    // runs only after all eighteen lookups pass, and any
                                                                                    // other root type throws ClassCastException here.
                                                                                    return new ProfilePagerBinding((ConstraintLayout) rootView,
                                                                                            layout1, layout2, layout3, layout4, layout5, layout6, nameText, avatarImage,
                                                                                            coverImage, badgeImage, loadingView, titleText, subtitleText, countText,
                                                                                            statusText, tagText, infoText, pager);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls out of the nested ifs to here; the message joins a fixed prefix
        // with the resource name for id, and getResourceName itself throws
        // Resources.NotFoundException if id names no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
