/*
 * Gives typed access to the six views of a simple item layout: a root with content, state and
 * footer sections, plus a footer icon and a footer text. The constructor stores each view once,
 * and both inflate methods end in inflateInternal, which inflates the layout and returns its
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.live.track.BindingIds;

public abstract class SimpleItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout stateLayout;

    /**
     * Position is the only link between arguments and fields. The four layouts all share the type
     * ConstraintLayout, so passing two of them swapped would still compile.
     */
    public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout stateLayout, ConstraintLayout footerLayout, ImageView footerIcon,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout=rootLayout;
        this.contentLayout=contentLayout;
        this.stateLayout=stateLayout;
        this.footerLayout=footerLayout;
        this.footerIcon=footerIcon;
        this.footerText=footerText;
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload does the inflating; the three-argument form reaches it with
        // DataBindingUtil's default component.
        return inflateInternal(inflater, BindingIds.simpleItem, root, attachToRoot, component);
    }

}
