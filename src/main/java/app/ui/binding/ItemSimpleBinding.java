/*
 * Binds a list item made of a name text, an icon and a description under a ConstraintLayout root.
 * inflate creates the item_simple layout and delegates to bind, which resolves the three children
 * in order and either returns the binding or throws on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pay.LayoutIds;
import pay.TabIconId;

/**
 * UI绑定类，用于管理ItemSimpleBinding相关的UI组件
 */
public final class ItemSimpleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView nameText;
    public final ImageView iconImage;
    public final TextView descText;

    public ItemSimpleBinding(ConstraintLayout rootView, TextView nameText, ImageView iconImage,
                              TextView descText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.descText = descText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root only when attachToParent is true, so it is
     * attached at most once; a null parent is allowed only when attachToParent is false.
     */
    public static ItemSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSimpleBinding bind(View rootView) {
        // Any missing child view jumps to the shared error path with its id.
        int id;
        missingId: {
            // The field is named nameText but the id is text_title; when editing the layout, keep
            // the id, not the field name, in sync.
            id = TabIconId.text_title;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = TabIconId.image_item;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = TabIconId.text_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            return new ItemSimpleBinding((ConstraintLayout) rootView, nameText, iconImage, descText);
        }
        // id is the last value assigned before the break, which is the id whose view was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
