/*
 * Abstract holder for a layout with a ShapeableImageView and a plain divider View. Subclasses find
 * both views and pass them to this constructor, which stores them after the base binding is
 * initialised.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageDividerBinding extends ViewDataBinding {

    public final ShapeableImageView imageView;
    public final View dividerView;

    public ImageDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView imageView
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.dividerView = dividerView;
    }

}
