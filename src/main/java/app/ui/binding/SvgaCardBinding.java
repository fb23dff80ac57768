/*
 * Binds layout LayoutIds.T: a ConstraintLayout root holding a TextView, an inner ConstraintLayout,
 * two ImageViews, a UiKitSVGAImageView and two more TextViews. inflate, with or without a parent,
 * builds the tree and passes its root to bind. bind checks the seven children in a fixed order and
 * returns a binding only when all exist; otherwise it throws, naming the first missing id.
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

import com.core.uikit.view.UiKitSVGAImageView;

import pay.LayoutIds;
import pay.TabIconId;

public final class SvgaCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView titleText;

    @NonNull public final ConstraintLayout layout;
    @NonNull public final ImageView imageView1;

    @NonNull public final UiKitSVGAImageView svgaImage;

    @NonNull public final TextView textView1;

    @NonNull public final TextView textView2;

    @NonNull public final ImageView imageView2;

    public SvgaCardBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView titleText,
                           @NonNull ConstraintLayout layout,
                           @NonNull ImageView imageView1,
                           @NonNull UiKitSVGAImageView svgaImage,
                           @NonNull TextView textView1,
                           @NonNull TextView textView2,
                           @NonNull ImageView imageView2) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.layout = layout;
        this.imageView1 = imageView1;
        this.svgaImage = svgaImage;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvgaCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters to the inflater; attaching is done by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.T, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is titleText, layout, imageView1, svgaImage, textView1, textView2,
            // imageView2; with the first three found but no SVGA view, id stays at TabIconId.x1
            // for the message.
            id = TabIconId.j;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = TabIconId.z;
                ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                    id = TabIconId.n0;
                    ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                    if (imageView1 != null) {
                        id = TabIconId.x1;
                        // svgaImage uses TabIconId.x1, the same id both indicator bindings bind to
                        // their UiKitSVGAImageView, and textView1 below uses T1, which the button
                        // bindings bind as their textView.
                        UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
                        if (svgaImage != null) {
                            id = TabIconId.T1;
                            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                            if (textView1 != null) {
                                id = TabIconId.I2;
                                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = TabIconId.Q2;
                                    ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                    if (imageView2 != null) {
                                        // The arguments follow the constructor's parameter order;
                                        // the two ImageView and two TextView parameters are
                                        // interchangeable to the compiler, so a swap here would
                                        // compile and bind the wrong view.
                                        return new SvgaCardBinding((ConstraintLayout) rootView, titleText, layout, imageView1, svgaImage,
                                                textView1, textView2, imageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the thrown NullPointerException carries the
        // resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
