/*
 * Binds a panel made of an image and a RecyclerView under a ConstraintLayout root. inflate creates
 * the recycler_panel layout and hands it to bind, which resolves the two children by id; callers
 * then reach the list through recyclerView and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pay.LayoutIds;
import pay.TabIconId;

/**
 * UI绑定类，用于管理RecyclerPanelBinding相关的UI组件
 */
public final class RecyclerPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(ConstraintLayout rootView, ImageView imageView,
                                 RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated detached and added only when attachToParent is true, so it is never
     * added to parent twice; parent may be null only when attachToParent is false.
     */
    public static RecyclerPanelBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPanelBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.image_panel;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // recycler_view is the same id ListScreenBinding uses for secondList; lookups are
            // scoped to rootView, so each layout resolves its own view.
            id = TabIconId.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new RecyclerPanelBinding((ConstraintLayout) rootView, imageView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
