/*
 * Looks up the avatar and message children of a row whose root is a LinearLayout, and wraps them
 * in a ViewBinding. The constructor is private, so bind is the only way to create one, and it
 * fails fast on the first missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of a live message row: a LinearLayout root holding the views below; every one is required.
 */
public final class GiftMessageBinding implements ViewBinding {
	private final LinearLayout rootView;
	public final ImageView avatar;
	public final TextView message;

	private GiftMessageBinding(LinearLayout rootView, ImageView avatar, TextView message) {
		this.rootView = rootView;
		this.avatar = avatar;
		this.message = message;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static GiftMessageBinding bind(View rootView) {
		int id;
		// Each lookup stores its ID in id before searching, so when a view is missing the break
		// leaves id naming the one that failed. For example, if avatar is found but message is
		// absent, the error names R.id.message.
		missingId: {
			id = com.zaldanor.R.id.avatar;
			ImageView avatar = ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}
			id = com.zaldanor.R.id.message;
			TextView message = ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}
			// The cast throws ClassCastException if the root is not a LinearLayout.
			return new GiftMessageBinding((LinearLayout) rootView, avatar, message);
		}
		// Resolves the failing ID to its resource name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
