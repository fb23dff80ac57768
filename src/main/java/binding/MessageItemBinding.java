/*
 * Binds a ConstraintLayout root to four required children: an avatar image, two text views and a
 * divider. Each id is tried in order, and the first missing one is named in a
 * NullPointerException.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;

public final class MessageItemBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;

	public final ImageView avatarImage;
	public final TextView nameText;
	public final TextView timeText;
	public final View dividerView;

	public MessageItemBinding(ConstraintLayout rootLayout, ImageView avatarImage, TextView nameText, TextView timeText, View dividerView) {
		this.rootLayout = rootLayout;
		this.avatarImage = avatarImage;
		this.nameText = nameText;
		this.timeText = timeText;
		this.dividerView = dividerView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * The root is cast to ConstraintLayout only after all four lookups succeed, so a missing child
	 * is reported before a wrong root type.
	 */
	public static MessageItemBinding bind(View rootView) {
		int id;
		// id is reassigned before each lookup, so every break carries the id whose lookup returned
		// null. For example, if the time text is missing, the message names message_time.
		missingId: {
			id = IdRes.message_avatar;
			ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
			if (avatarImage != null) {
				id = IdRes.message_name;
				TextView nameText = ViewBindings.findChildViewById(rootView, id);
				if (nameText != null) {
					id = IdRes.message_time;
					TextView timeText = ViewBindings.findChildViewById(rootView, id);
					if (timeText != null) {
						id = IdRes.message_divider;
						View dividerView = ViewBindings.findChildViewById(rootView, id);
						if (dividerView != null) {
							return new MessageItemBinding((ConstraintLayout) rootView, avatarImage, nameText, timeText, dividerView);
						}
						break missingId;
					}
					break missingId;
				}
				break missingId;
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
