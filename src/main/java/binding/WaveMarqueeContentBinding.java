/*
 * Concrete wave marquee binding. mapBindings fills five slots from the root: slot 0 for the root
 * ConstraintLayout and slots 1 to 4 from the static table. The second constructor casts the slots
 * into the parent's fields, and the root is kept in mboundView0. A dirty flag, read and written
 * under this object's monitor, marks a pending rebind that executeBindings clears without touching
 * any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.IdRes;

import com.core.uikit.view.UiKitMarqueeView;
import com.core.uikit.view.UiKitWaveView;
import com.core.uikit.view.stateview.StateTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class WaveMarqueeContentBinding extends WaveMarqueeBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// View id -> index in the bindings array
	static {
		sViewsWithIds.put(IdRes.wave_view, 1);
		sViewsWithIds.put(IdRes.wave_avatar, 2);
		sViewsWithIds.put(IdRes.wave_state_text, 3);
		sViewsWithIds.put(IdRes.wave_marquee_view, 4);
	}

	public final ConstraintLayout mboundView0;
	public long dirtyFlags;

	public WaveMarqueeContentBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: the root plus the four ids in the table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public WaveMarqueeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// wave_view is slot 1 but waveView is the second parameter, so the call passes bindings[2]
		// before bindings[1]; swapping them would cast each view to the other's type.
		super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (UiKitWaveView) bindings[1], (StateTextView) bindings[3], (UiKitMarqueeView) bindings[4]);
		this.dirtyFlags = -1;
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves dirtyFlags at 1 and requests a rebind.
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so returning false here never triggers a
        // rebind.
        return false;
    }
}
