/*
 * Abstract data binding base for the profile card layout, holding the root, a shaped avatar image,
 * two text views and a divider. Its static inflate methods hand the layout resource to the data
 * binding library, which builds the concrete binding. The constructor only stores the views a
 * subclass passes in.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
	public final ConstraintLayout rootLayout;
	public final ShapeableImageView avatarImage;
	public final TextView nameText;
	public final TextView timeText;
	public final View dividerView;

	/**
	 * The argument order, time then divider, differs from the slot order in
	 * ProfileCardContentBinding, which passes slot 4 before slot 3 to match it.
	 */
	public ProfileCardBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout rootLayout, ShapeableImageView avatarImage, TextView nameText, TextView timeText, View dividerView) {
		super(bindingComponent, rootView, localFieldCount);
		this.rootLayout = rootLayout;
		this.avatarImage = avatarImage;
		this.nameText = nameText;
		this.timeText = timeText;
		this.dividerView = dividerView;
	}

	/**
	 * Same as inflateInternal, using the default binding component held by DataBindingUtil.
	 */
	public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ProfileCardBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		// The library's generic return type is inferred as ProfileCardBinding; the object returned
		// is whatever binding the library creates for the profile_card layout.
		return ViewDataBinding.inflateInternal(inflater, LayoutRes.profile_card, parent, attachToParent, bindingComponent);
	}
}
