/*
 * Binds a ConstraintLayout page holding a frame, an image and a text view, and keeps no variables.
 * The two-argument constructor maps four slots with the root in 0, passes slots 1 to 3 to the
 * superclass in order, and keeps the root as rootLayout. The remaining overrides only manage
 * dirtyFlags, and executing bindings clears them without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class FrameTextPageBinding extends FrameTextBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.frame_container, 1);
        sViewsWithIds.put(IdRes.frame_image, 2);
        sViewsWithIds.put(IdRes.frame_text, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 has every bit set, so a fresh binding reports pending work. invalidateAll sets it to 1,
     * and executeBindings brings it to 0.
     */
    public long dirtyFlags = -1;
    public FrameTextPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FrameTextPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returning false means a field change never schedules a rebind. With zero local fields
        // passed to the superclass, there are no fields to observe.
        return false;
    }
}
