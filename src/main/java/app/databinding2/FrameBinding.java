/*
 * Holds one FrameLayout reference and inflates the frame layout into a binding of this type, using
 * either the library's default component or one the caller passes.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.log.LayoutRes;

public abstract class FrameBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frame;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // With attachToRoot false the view is inflated with layout params from root but is not
        // added to it; with true it is added to root.
        return (FrameBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.frame, root, attachToRoot, bindingComponent);
    }

}
