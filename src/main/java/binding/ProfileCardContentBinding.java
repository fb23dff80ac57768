/*
 * Concrete profile card binding. mapBindings fills five slots: the root at 0 and the four ids
 * mapped in the static table. The second constructor casts each slot into the parent's fields. A
 * single dirty flag, guarded by this object's monitor, records whether a rebind is pending;
 * executeBindings clears it without changing any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.IdRes;

import com.google.android.material.imageview.ShapeableImageView;

public class ProfileCardContentBinding extends ProfileCardBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// View id -> index in the bindings array
	static {
		sViewsWithIds.put(IdRes.shapeable_avatar, 1);
		sViewsWithIds.put(IdRes.profile_name, 2);
		sViewsWithIds.put(IdRes.profile_divider, 3);
		sViewsWithIds.put(IdRes.profile_time, 4);
	}

	public long dirtyFlags;

	public ProfileCardContentBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: index 0 for the root plus the four mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public ProfileCardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot numbers follow the table, not the parameter order: profile_time is slot 4 and goes
		// to timeText, while profile_divider is slot 3 and goes to dividerView.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[3]);
		this.dirtyFlags = -1;
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Leaves dirtyFlags at 1, so hasPendingBindings is true until executeBindings runs.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
