/*
 * Abstract holder for an image-plus-label layout. It stores the ShapeableImageView and TextView it
 * is given. It also offers inflate entry points that build the image_label layout through the data
 * binding library, which then creates the concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.log.LayoutRes;

public abstract class ImageLabelBinding extends ViewDataBinding {

    public final ShapeableImageView imageView;
    public final TextView textView;

    public ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Uses the library's default DataBindingComponent and forwards to the four-argument overload.
     */
    public static ImageLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates LayoutRes.image_label and returns the binding the library
        // creates for it, cast to this abstract type.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.image_label, root, attachToRoot, component);
    }

}
