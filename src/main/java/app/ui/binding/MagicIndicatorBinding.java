/*
 * Binds layout LayoutIds.R: a ConstraintLayout root holding three nested ConstraintLayouts, text
 * and image views, a UiKitLoadingView, a MagicIndicator, a UiKitSVGAImageView, a plain View and a
 * ViewPager. inflate builds the tree and passes its root to bind. bind resolves fourteen children
 * by id, one after another, and constructs the binding only when every lookup succeeds. Twelve of
 * these ids are also read by RecyclerIndicatorBinding, which swaps the indicator and pager for a
 * RecyclerView and one more TextView, so layouts R and S must share most of their ids.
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
import com.core.uikit.view.UiKitSVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pay.LayoutIds;
import pay.TabIconId;

public final class MagicIndicatorBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout layout1;
    @NonNull public final ConstraintLayout layout2;
    @NonNull public final TextView titleText;

    @NonNull public final ImageView imageView1;

    @NonNull public final ImageView imageView2;

    @NonNull public final UiKitLoadingView loadingView;

    @NonNull public final MagicIndicator indicator;

    @NonNull public final TextView labelText;
    @NonNull public final UiKitSVGAImageView svgaImage;
    /**
     * textView1 is found under TabIconId.E1 and textView2 under TabIconId.m2, while
     * RecyclerIndicatorBinding feeds those same ids into its textView2 and textView3, so field
     * names do not line up across the two bindings.
     */
    @NonNull public final TextView textView1;

    @NonNull public final TextView textView2;

    @NonNull public final View divider;
    @NonNull public final ViewPager pager;
    @NonNull public final ConstraintLayout layout3;

    public MagicIndicatorBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout layout1,
                                 @NonNull ConstraintLayout layout2,
                                 @NonNull TextView titleText,
                                 @NonNull ImageView imageView1,
                                 @NonNull ImageView imageView2,
                                 @NonNull UiKitLoadingView loadingView,
                                 @NonNull MagicIndicator indicator,
                                 @NonNull TextView labelText,
                                 @NonNull UiKitSVGAImageView svgaImage,
                                 @NonNull TextView textView1,
                                 @NonNull TextView textView2,
                                 @NonNull View divider,
                                 @NonNull ViewPager pager,
                                 @NonNull ConstraintLayout layout3) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.titleText = titleText;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.loadingView = loadingView;
        this.indicator = indicator;
        this.labelText = labelText;
        this.svgaImage = svgaImage;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.divider = divider;
        this.pager = pager;
        this.layout3 = layout3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout parameters from parent but does not attach; addView does that,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.R, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicIndicatorBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so it is still in scope once the nested checks
        // fall through, and at that point it holds the id whose lookup returned null.
        int id;
        missingId: {
            // The fourteen lookups run in this fixed order and stop at the first null, so when
            // several views are missing only the earliest in the chain is reported; for example,
            // if both the MagicIndicator and the ViewPager are absent, the message names
            // TabIconId.V0, not S2.
            id = TabIconId.q;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 != null) {
                id = TabIconId.v;
                ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                if (layout2 != null) {
                    id = TabIconId.L;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = TabIconId.c0;
                        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView1 != null) {
                            id = TabIconId.H0;
                            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                id = TabIconId.U0;
                                UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                if (loadingView != null) {
                                    id = TabIconId.V0;
                                    // The MagicIndicator and the ViewPager are located separately;
                                    // this binding only exposes them and does not connect one to
                                    // the other.
                                    MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                                    if (indicator != null) {
                                        id = TabIconId.a1;
                                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                        if (labelText != null) {
                                            id = TabIconId.x1;
                                            UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
                                            if (svgaImage != null) {
                                                id = TabIconId.E1;
                                                TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                                if (textView1 != null) {
                                                    id = TabIconId.m2;
                                                    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (textView2 != null) {
                                                        id = TabIconId.U2;
                                                        // divider is typed as a plain View, so a view of any
                                                        // class carrying this id satisfies the lookup.
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            id = TabIconId.S2;
                                                            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
                                                            if (pager != null) {
                                                                id = TabIconId.T2;
                                                                ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (layout3 != null) {
                                                                    // The root cast runs only after every child was
                                                                    // found; a root that is not a ConstraintLayout
                                                                    // throws ClassCastException rather than the
                                                                    // missing-view exception.
                                                                    return new MagicIndicatorBinding((ConstraintLayout) rootView, layout1, layout2, titleText, imageView1, imageView2,
                                                                            loadingView, indicator, labelText, svgaImage, textView1, textView2, divider, pager, layout3);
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
        // Reached only when some lookup returned null; for example, if the loading view is absent,
        // the NullPointerException message is the fixed prefix followed by the resource name for
        // TabIconId.U0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
