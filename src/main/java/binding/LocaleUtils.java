package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for layout item_info_view (the member settings row ItemInfoView): icon, name,
 * value, end icon, red dot, arrow, check box and bottom line.
 */
public abstract class LocaleUtils extends ViewDataBinding {
	public final ConstraintLayout layoutItem;
	public final ImageView ivIcon;
	public final TextView tvName;
	public final TextView tvValue;
	public final ImageView ivIconEnd;
	public final View vRedDot;
	public final ImageView ivArrow;
	public final CheckBox cbCheck;
	public final View vLine;

	public LocaleUtils(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout layoutItem,
			ImageView ivIcon, TextView tvName, TextView tvValue, ImageView ivIconEnd, View vRedDot,
			ImageView ivArrow, CheckBox cbCheck, View vLine) {
		super(bindingComponent, rootView, localFieldCount);
		this.layoutItem = layoutItem;
		this.ivIcon = ivIcon;
		this.tvName = tvName;
		this.tvValue = tvValue;
		this.ivIconEnd = ivIconEnd;
		this.vRedDot = vRedDot;
		this.ivArrow = ivArrow;
		this.cbCheck = cbCheck;
		this.vLine = vLine;
	}
}
