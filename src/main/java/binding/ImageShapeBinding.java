/*
 * Binds a ConstraintLayout root and its one required ShapeableImageView child, found by id in
 * bind; a missing child raises NullPointerException carrying the id's resource name.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageShapeBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final ConstraintLayout layout;
	public final ShapeableImageView imageView;

	public ImageShapeBinding(ConstraintLayout rootLayout, ConstraintLayout layout, ShapeableImageView imageView) {
		this.rootLayout = rootLayout;
		this.layout = layout;
		this.imageView = imageView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * The root is cast first, so a wrong root type fails before the lookup; rootLayout and layout
	 * receive the same root object.
	 */
	public static ImageShapeBinding bind(View rootView) {
		ConstraintLayout layout = (ConstraintLayout) rootView;
		int id = IdRes.shapeable_avatar;
		ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
		if (imageView != null) {
			return new ImageShapeBinding((ConstraintLayout) rootView, layout, imageView);
		}
		// Reached only when the lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
