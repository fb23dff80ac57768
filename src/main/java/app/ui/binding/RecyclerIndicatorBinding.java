/*
 * Binds layout LayoutIds.S: a ConstraintLayout root with three nested ConstraintLayouts, five
 * TextViews, two ImageViews, a RecyclerView, a UiKitLoadingView, a UiKitSVGAImageView and a plain
 * View. inflate builds the tree and hands the root to bind. bind walks fourteen ids in order and
 * constructs the binding only if none is missing; otherwise it throws with the missing resource's
 * name. It uses plain nested ifs with no labeled block, yet it ends at the same kind of throw as
 * MagicIndicatorBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;

import pay.LayoutIds;
import pay.TabIconId;

public final class RecyclerIndicatorBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout layout1;
    @NonNull public final ConstraintLayout layout2;
    @NonNull public final TextView titleText;

    @NonNull public final ImageView imageView1;

    @NonNull public final ImageView imageView2;

    /**
     * recyclerView comes from TabIconId.N0, the id BannerCardBinding also uses for its
     * RecyclerView, while the button bindings and RecyclerViewBinding use TabIconId.l1.
     */
    @NonNull public final RecyclerView recyclerView;

    @NonNull public final UiKitLoadingView loadingView;

    @NonNull public final TextView labelText;
    @NonNull public final UiKitSVGAImageView svgaImage;
    /**
     * textView1 is TabIconId.B1, textView2 is E1 and textView3 is m2; MagicIndicatorBinding has no
     * B1 view and calls E1 and m2 textView1 and textView2, so the same field name can point at
     * different ids.
     */
    @NonNull public final TextView textView1;

    @NonNull public final TextView textView2;

    @NonNull public final TextView textView3;

    @NonNull public final View divider;
    @NonNull public final ConstraintLayout layout3;

    /**
     * Stores the fourteen views as given; bind passes them by position, and since many neighbours
     * are TextViews or ConstraintLayouts, a swapped argument would compile and bind the wrong
     * view.
     */
    public RecyclerIndicatorBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout layout1,
                                    @NonNull ConstraintLayout layout2,
                                    @NonNull TextView titleText,
                                    @NonNull ImageView imageView1,
                                    @NonNull ImageView imageView2,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull UiKitLoadingView loadingView,
                                    @NonNull TextView labelText,
                                    @NonNull UiKitSVGAImageView svgaImage,
                                    @NonNull TextView textView1,
                                    @NonNull TextView textView2,
                                    @NonNull TextView textView3,
                                    @NonNull View divider,
                                    @NonNull ConstraintLayout layout3) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.titleText = titleText;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.labelText = labelText;
        this.svgaImage = svgaImage;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.divider = divider;
        this.layout3 = layout3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout parameters; addView attaches the root
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.S, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerIndicatorBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so when the chain stops, id names the failing view;
        // for example, with everything up to imageView2 present but no RecyclerView, id is
        // TabIconId.N0.
        int id = TabIconId.q;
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
                            // This lookup sits between imageView2 and loadingView, so if it fails,
                            // any later missing views are not mentioned in the message.
                            id = TabIconId.N0;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = TabIconId.U0;
                                UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                if (loadingView != null) {
                                    id = TabIconId.a1;
                                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                    if (labelText != null) {
                                        id = TabIconId.x1;
                                        UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
                                        if (svgaImage != null) {
                                            id = TabIconId.B1;
                                            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                            if (textView1 != null) {
                                                id = TabIconId.E1;
                                                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                if (textView2 != null) {
                                                    id = TabIconId.m2;
                                                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                    if (textView3 != null) {
                                                        id = TabIconId.U2;
                                                        // divider is typed as View, so a view of any class
                                                        // with this id passes the lookup.
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            id = TabIconId.T2;
                                                            ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (layout3 != null) {
                                                                // Reached only after all fourteen lookups succeed; a
                                                                // root that is not a ConstraintLayout throws
                                                                // ClassCastException here instead of the
                                                                // missing-view exception.
                                                                return new RecyclerIndicatorBinding((ConstraintLayout) rootView, layout1, layout2, titleText, imageView1, imageView2,
                                                                        recyclerView, loadingView, labelText, svgaImage, textView1, textView2, textView3, divider, layout3);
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
        // Every null lookup ends here; the NullPointerException message carries the resource name
        // of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
