/*
 * Concrete binding for the settings row. The constructor asks ViewDataBinding.mapBindings to walk
 * the root and fill a nine-slot array: slot 0 is the root layout and slots 1 to 8 are the views
 * keyed by sViewsWithIds. It hands these to LocaleUtils, then ends with invalidateAll, which sets
 * the flag and requests a rebind. executeBindings later clears the flag, so hasPendingBindings is
 * true only between those two calls.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds no expressions, so dirtyFlags only records whether a rebind is pending.
 */
public class LocaleUtilsImpl extends LocaleUtils {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view ID to its slot in the bindings array; these numbers must match the casts in
	 * the three-argument constructor.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(com.zaldanor.R.id.ivIcon, 1);
		sViewsWithIds.put(com.zaldanor.R.id.tvName, 2);
		sViewsWithIds.put(com.zaldanor.R.id.tvValue, 3);
		sViewsWithIds.put(com.zaldanor.R.id.ivIconEnd, 4);
		sViewsWithIds.put(com.zaldanor.R.id.vRedDot, 5);
		sViewsWithIds.put(com.zaldanor.R.id.ivArrow, 6);
		sViewsWithIds.put(com.zaldanor.R.id.cbCheck, 7);
		sViewsWithIds.put(com.zaldanor.R.id.vLine, 8);
	}
	public long dirtyFlags;

	public LocaleUtilsImpl(DataBindingComponent bindingComponent, View root) {
		// 9 is the array size: the root plus the eight mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public LocaleUtilsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
				(TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (View) bindings[5],
				(ImageView) bindings[6], (CheckBox) bindings[7], (View) bindings[8]);
		// Briefly all bits set; invalidateAll below replaces this with 1.
		this.dirtyFlags = -1;
		layoutItem.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any variableId and stores nothing.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
