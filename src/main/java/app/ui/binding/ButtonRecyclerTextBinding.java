/*
 * Binds layout LayoutIds.O to a ConstraintLayout root with a Button, an ImageView, a RecyclerView
 * and a TextView. It looks these up with the same four TabIconId values, in the same order, as the
 * binding for LayoutIds.P, so both layouts must declare those ids. inflate creates the tree and
 * defers to bind, which yields a binding only if all four views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pay.LayoutIds;
import pay.TabIconId;

public final class ButtonRecyclerTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button button;

    @NonNull public final ImageView imageView;

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView textView;

    public ButtonRecyclerTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull Button button,
                            @NonNull ImageView imageView,
                            @NonNull RecyclerView recyclerView,
                            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater gets parent only for layout parameters; attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.O, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRecyclerTextBinding bind(@NonNull View rootView) {
        // Lookups run button, imageView, recyclerView, textView and stop at the first null;
        // because id is reassigned before each one, a missing ImageView, for instance, leaves id
        // at TabIconId.F0 and the exception names that resource.
        int id = TabIconId.p;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = TabIconId.F0;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = TabIconId.l1;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = TabIconId.T1;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        return new ButtonRecyclerTextBinding((ConstraintLayout) rootView, button,
                                imageView, recyclerView, textView);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message; if the
        // id has no resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
