/*
 * Binds a frame layout and an image under a ConstraintLayout root. Besides binding an existing
 * tree, it can inflate its own layout: inflate builds the tree, optionally attaches it to a parent
 * and then runs bind, which finds the frame and the image by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pay.LayoutIds;
import pay.TabIconId;

/**
 * UI绑定类，用于管理ImageFrameBinding相关的UI组件
 */
public final class ImageFrameBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout frameLayout;
    public final ImageView imageView;

    public ImageFrameBinding(ConstraintLayout rootView, FrameLayout frameLayout,
                              ImageView imageView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view by hand when attachToParent is true. parent must be non-null in that case, or addView
     * throws NullPointerException; with false, parent may be null.
     */
    public static ImageFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks frame_layout, then image_view, and reports the first one that cannot be found.
     */
    public static ImageFrameBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            id = TabIconId.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = TabIconId.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ImageFrameBinding((ConstraintLayout) rootView, frameLayout, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
