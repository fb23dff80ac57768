/*
 * Binds a card item whose root is a ConstraintLayout holding a title and a subtitle TextView,
 * using view binding. bind looks up each child by id and either builds the binding or throws,
 * naming the first view it could not find.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.party.room.ViewIds;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View view) {
        // resId always holds the id looked up last, so the exception names the failed id. If the
        // subtitle is absent, the title is never searched and tvCardSubtitle is reported.
        int resId = ViewIds.tvCardSubtitle;
        TextView tvSubtitle = ViewBindings.findChildViewById(view, resId);
        if (tvSubtitle != null) {
            resId = ViewIds.tvCardTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, resId);
            if (tvTitle != null) {
                // The cast throws ClassCastException if the view passed in is not a
                // ConstraintLayout.
                return new ItemCardBinding((ConstraintLayout) view, tvSubtitle, tvTitle);
            }
        }
        String resName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
