/*
 * Abstract data binding base for the shape_image layout, with two child views: a
 * ShapeableImageView and a badge ImageView. The root view is not kept here; the concrete subclass
 * stores it. The inflate methods pass the layout to the data binding library, the first with the
 * default binding component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends ViewDataBinding {
	public final ShapeableImageView imageView;
	public final ImageView badgeImage;

	/**
	 * Both views are stored without null checks; localFieldCount goes unchanged to
	 * ViewDataBinding.
	 */
	public ShapeImageBinding(Object bindingComponent, View rootView, int localFieldCount, ShapeableImageView imageView, ImageView badgeImage) {
		super(bindingComponent, rootView, localFieldCount);
		this.imageView = imageView;
		this.badgeImage = badgeImage;
	}

	public static ShapeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ShapeImageBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, LayoutRes.shape_image, parent, attachToParent, bindingComponent);
	}
}
