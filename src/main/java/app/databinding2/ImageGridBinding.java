/*
 * Holds final references to six image views and two text views, and inflates the image_grid layout
 * into a binding of this type. The public three-argument inflate fills in the library's default
 * component and delegates to the component-taking variant, which casts what
 * ViewDataBinding.inflateInternal returns. The constructor then fixes all eight fields once.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.log.LayoutRes;

public abstract class ImageGridBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView6;

    /**
     * Subclasses must match this parameter order: five images, then two texts, then the sixth
     * image last.
     */
    public ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , TextView textView1
        , TextView textView2
        , ImageView imageView6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView6 = imageView6;
    }

    public static ImageGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Throws ClassCastException if the layout maps to a binding class outside this hierarchy.
        return (ImageGridBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.image_grid, root, attachToRoot, bindingComponent);
    }

}
