/*
 * Concrete binding for a layout whose root is itself the TextView stored as label. With no id
 * table, mapBindings is asked for a single slot, the root, which is cast to TextView and handed to
 * the parent. A dirty flag under this object's monitor reports a pending rebind until
 * executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends SingleTextDataBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because no child ids are mapped; only the root fills slot 0.
	 */
	public static final SparseIntArray sViewsWithIds = null;
	public long dirtyFlags;

	public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[0]);
		this.dirtyFlags = -1;
		// label was set by the super call just above and is the root view, so this clears the
		// root's plain tag before setRootTag records the binding.
		label.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
