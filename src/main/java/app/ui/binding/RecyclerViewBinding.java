/*
 * Binds layout LayoutIds.N, whose ConstraintLayout root must contain a RecyclerView under
 * TabIconId.l1. inflate builds the tree, and bind either returns the root and list together or
 * throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The ids are written with the pay package prefix because this file has no imports for
        // LayoutIds or TabIconId.
        View root = inflater.inflate(pay.LayoutIds.N, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = pay.TabIconId.l1;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            // A null result breaks out of the labeled block, skipping the return and reaching the
            // throw, which names TabIconId.l1, the only id looked up.
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only with a RecyclerView found; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new RecyclerViewBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
