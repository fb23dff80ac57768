/*
 * Inflates layout LayoutIds.U and binds its ConstraintLayout root together with a Banner, a
 * CardView and a RecyclerView found by id beneath it. inflate builds the view tree and hands the
 * root to bind. bind looks the three children up in a fixed order. It either returns a binding
 * that holds all of them or throws, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import pay.LayoutIds;
import pay.TabIconId;

public final class BannerCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Banner banner;

    @NonNull public final CardView cardView;
    @NonNull public final RecyclerView recyclerView;

    public BannerCardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull Banner banner,
                             @NonNull CardView cardView,
                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.banner = banner;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater take layout parameters from parent without attaching the
        // view; addView below does the attaching, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.U, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerCardBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so the exception names the view that was
        // missing; for example, with banner and cardView found but no RecyclerView, the message
        // carries the resource name of TabIconId.N0.
        int id = TabIconId.e;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = TabIconId.r;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = TabIconId.N0;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new BannerCardBinding((ConstraintLayout) rootView, banner, cardView, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
