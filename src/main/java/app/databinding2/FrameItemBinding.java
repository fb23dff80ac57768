/*
 * Binds a nested pair of FrameLayouts and keeps no variables. mapBindings finds the outer root and
 * the inner container; the superclass receives the inner one and this class keeps the outer one.
 * The dirty-flag methods only track whether a rebind was requested, since executeBindings updates
 * no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class FrameItemBinding extends FrameBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only fragment_container gets an id slot. The root always takes slot 0.
        sViewsWithIds.put(IdRes.fragment_container, 1);
    }
    // views
    public final android.widget.FrameLayout frame2;

    /**
     * Starting at -1 sets all 64 bits, so hasPendingBindings returns true until the first
     * executeBindings clears the flags to 0.
     */
    public long dirtyFlags = -1;
    public FrameItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and fragment_container at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FrameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
        );
        // frame2 is the root from slot 0. The inherited frame is the inner fragment_container from slot
        // 1.
        this.frame2 = (FrameLayout) bindings[0];
        // Clearing the plain tag after the views are mapped leaves the binding stored by
        // setRootTag, which keeps it under its own key.
        this.frame2.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings take, so
                // a reader never sees a half-written long.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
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
