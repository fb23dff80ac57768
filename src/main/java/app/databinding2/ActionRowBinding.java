/*
 * Holds typed references to a row's button, icon and two text views, and inflates the action_row
 * layout into a binding of this type. A caller picks one of the two static inflate methods. The
 * library then builds the concrete binding, which passes the views it found into the constructor,
 * so the four final fields are fixed once construction ends.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.log.LayoutRes;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Fills in the library's default component, so callers that set none still reach the same
     * inflation path.
     */
    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ActionRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.action_row, root, attachToRoot, bindingComponent);
    }

}
