/*
 * Concrete binding for the shape image layout. Three slots are mapped from the root: slot 0 is the
 * root ConstraintLayout, and slots 1 and 2 are the image and badge views from the static table.
 * The root is kept in mboundView0 because the parent has no field for it. A dirty flag under this
 * object's monitor tracks pending rebinds, and executeBindings only clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.IdRes;

import com.google.android.material.imageview.ShapeableImageView;

public class ShapeImageContentBinding extends ShapeImageBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// View id -> index in the bindings array
	static {
		sViewsWithIds.put(IdRes.shape_image_view, 1);
		sViewsWithIds.put(IdRes.shape_badge, 2);
	}

	/**
	 * Set from slot 0; a root that is not a ConstraintLayout throws ClassCastException in the
	 * constructor.
	 */
	public final ConstraintLayout mboundView0;
	public long dirtyFlags;

	public ShapeImageContentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public ShapeImageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (ImageView) bindings[2]);
		this.dirtyFlags = -1;
		// Assigned after the super call, since Java requires the super constructor to run first;
		// its plain tag is cleared on the next line.
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
		// executeBindings runs.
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
