/*
 * Holds final references to a FrameLayout, an image and a text view, set once by the constructor.
 * The class has no inflate method, so instances come only through a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frame;
    public final ImageView imageView;
    public final TextView textView;

    public FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frame
        , ImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.imageView = imageView;
        this.textView = textView;
    }

}
