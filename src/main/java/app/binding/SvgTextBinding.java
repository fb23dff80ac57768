/*
 * Binds a layout of a UiKitSVGAImageView and a TextView under a ConstraintLayout, using view
 * binding rather than data binding. bind looks up each child by id under the given root and builds
 * the binding only when both are found. Otherwise it throws, naming the first id that was missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.core.uikit.view.UiKitSVGAImageView;

import app.live.track.Id;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitSVGAImageView svgView;

    @NonNull
    public final TextView textView;

    public SvgTextBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitSVGAImageView svgView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.svgView = svgView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgTextBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first view that was not found.
        int id;
        missingId: {
            id = Id.svgView;
            UiKitSVGAImageView svgView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgView == null) {
                break missingId;
            }

            id = Id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout unchecked, so a root of another type fails with
            // ClassCastException instead of the missing-view error.
            return new SvgTextBinding((ConstraintLayout) rootView, svgView, textView);
        }
        // getResourceName turns the kept id into its full resource name for the message. For
        // example, a missing textView reports that view's name, not svgView's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
