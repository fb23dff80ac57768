/*
 * Binds a ConstraintLayout root to three required child views found by id: an animation image
 * view, a marquee view and a ViewFlipper. The static bind method looks each one up in turn. It
 * then either builds the binding or throws an exception naming the first id it could not find. The
 * constructor only stores references.
 */
package binding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;

import com.core.uikit.view.UiKitMarqueeView;
import com.core.uikit.view.UiKitSVGAImageView;

public final class FlipperBannerBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	/**
	 * Holds the same object as rootLayout, since bind passes the root for both.
	 */
	public final ConstraintLayout layout;
	public final UiKitSVGAImageView svgImageView;
	public final UiKitMarqueeView marqueeView;
	public final ViewFlipper flipper;

	public FlipperBannerBinding(ConstraintLayout rootLayout, ConstraintLayout layout, UiKitSVGAImageView svgImageView, UiKitMarqueeView marqueeView, ViewFlipper flipper) {
		this.rootLayout = rootLayout;
		this.layout = layout;
		this.svgImageView = svgImageView;
		this.marqueeView = marqueeView;
		this.flipper = flipper;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	public static FlipperBannerBinding bind(View rootView) {
		int id;
		// id always holds the id of the latest lookup, so leaving this block without returning
		// means that id was not found. Example: if the flipper is present but the marquee is
		// missing, the block stops with id set to banner_marquee, and the exception names that
		// resource.
		missingId: {
			// The root is cast before any lookup, so a root that is not a ConstraintLayout throws
			// ClassCastException even when every child exists.
			ConstraintLayout layout = (ConstraintLayout) rootView;
			id = IdRes.banner_svga;
			UiKitSVGAImageView svgImageView = ViewBindings.findChildViewById(rootView, id);
			if (svgImageView != null) {
				id = IdRes.banner_marquee;
				UiKitMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
				if (marqueeView != null) {
					id = IdRes.banner_flipper;
					ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
					if (flipper != null) {
						return new FlipperBannerBinding((ConstraintLayout) rootView, layout, svgImageView, marqueeView, flipper);
					}
				}
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
