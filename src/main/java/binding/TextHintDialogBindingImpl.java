/*
 * Concrete binding for the text hint dialog with no variables or observed fields. Its only state
 * is dirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports true in between.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds no expressions, so dirtyFlags only records whether a rebind is pending.
 */
public class TextHintDialogBindingImpl extends TextHintDialogBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Maps each id to its slot in the array mapBindings fills, 1 for tvButton and 2 for
		// tvContent, leaving slot 0 for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.zaldanor.R.id.tvButton, 1);
		sViewsWithIds.put(com.zaldanor.R.id.tvContent, 2);
	}
	public long dirtyFlags;

	public TextHintDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private TextHintDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observable objects are registered, so nothing reaches
		// onFieldChange.
		super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
		this.dirtyFlags = -1;
		((View) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// dirtyFlags is read and written only under this lock, since requestRebind may run
		// executeBindings later on another call path.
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
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
