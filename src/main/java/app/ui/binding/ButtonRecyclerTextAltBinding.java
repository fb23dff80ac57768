/*
 * Binds layout LayoutIds.P: a ConstraintLayout root holding a Button, an ImageView, a RecyclerView
 * and a TextView, each located by id. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an existing root to bind. Both paths end in bind, which returns a binding
 * only when all four children exist and otherwise throws with the missing view's resource name.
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

public final class ButtonRecyclerTextAltBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button button;

    @NonNull public final ImageView imageView;

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView textView;

    public ButtonRecyclerTextAltBinding(@NonNull ConstraintLayout rootView,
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

    /**
     * Shortcut that inflates with no parent and no attaching, so the root gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static ButtonRecyclerTextAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRecyclerTextAltBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.P, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRecyclerTextAltBinding bind(@NonNull View rootView) {
        int id = TabIconId.p;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns the first match in child order; the view type is inferred from the
        // assignment, so a view with this id but another class throws ClassCastException here.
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
                        // Casting rootView requires the layout's root to be a ConstraintLayout;
                        // any other root type throws ClassCastException, and only after all four
                        // lookups have succeeded.
                        return new ButtonRecyclerTextAltBinding((ConstraintLayout) rootView, button, imageView, recyclerView, textView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
