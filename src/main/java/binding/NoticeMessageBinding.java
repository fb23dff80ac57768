/*
 * Binds a live message row: bind finds the single LiveMsgItem child with ID notice under a
 * LinearLayout root and wraps both. If that child is missing, bind throws a NullPointerException
 * carrying the ID's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quararo.iwee.live.view.LiveMsgItem;

/**
 * View binding of a live message row: a LinearLayout root holding the views below; every one is required.
 */
public final class NoticeMessageBinding implements ViewBinding {
	private final LinearLayout rootView;
	public final LiveMsgItem notice;

	private NoticeMessageBinding(LinearLayout rootView, LiveMsgItem notice) {
		this.rootView = rootView;
		this.notice = notice;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static NoticeMessageBinding bind(View rootView) {
		int id;
		missingId: {
			id = com.zaldanor.R.id.notice;
			LiveMsgItem notice = ViewBindings.findChildViewById(rootView, id);
			if (notice == null) {
				break missingId;
			}
			// rootView must be a LinearLayout, or this cast throws.
			return new NoticeMessageBinding((LinearLayout) rootView, notice);
		}
		// Only reached through the break, with id still set to the notice ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
