/*
 * Resolves the avatar, text and bubble views of a message row from an already-inflated root and
 * keeps them with that root. bind checks them in that order and throws a NullPointerException
 * naming the first id it cannot find. The root must be a LinearLayout, or the cast fails.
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
public final class TextMessageBinding implements ViewBinding {
	private final LinearLayout rootView;
	public final ImageView avatar;
	public final TextView text;
	public final LinearLayout bubble;

	private TextMessageBinding(LinearLayout rootView, ImageView avatar, TextView text, LinearLayout bubble) {
		this.rootView = rootView;
		this.avatar = avatar;
		this.text = text;
		this.bubble = bubble;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static TextMessageBinding bind(View rootView) {
		int id;
		// id is reassigned before each lookup, so after a break it still holds the failed id; e.g.
		// a row lacking bubble reports bubble even though avatar and text were found.
		missingId: {
			id = com.zaldanor.R.id.avatar;
			ImageView avatar = ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}
			id = com.zaldanor.R.id.text;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}
			id = com.zaldanor.R.id.bubble;
			LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
			if (bubble == null) {
				break missingId;
			}
			return new TextMessageBinding((LinearLayout) rootView, avatar, text, bubble);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
