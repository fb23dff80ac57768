/*
 * Binds a panel layout and keeps no variables. The two-argument constructor has mapBindings
 * collect five views into an array, with the root in slot 0 and the views with ids at the slots
 * set in the static table, then hands them to the superclass. dirtyFlags starts with every bit
 * set, so the binding counts as pending until executeBindings runs, and that method only clears
 * the flags. invalidateAll sets one bit and schedules a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class ButtonPanelBinding extends ButtonPanelBindingBase {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must stay below the 5 passed to mapBindings, and the constructor's casts
        // read these same slots, so renumbering one means changing both.
        sViewsWithIds.put(IdRes.content_text, 1);
        sViewsWithIds.put(IdRes.title_text, 2);
        sViewsWithIds.put(IdRes.description_text, 3);
        sViewsWithIds.put(IdRes.panel_button, 4);
    }

    public long dirtyFlags = -1;
    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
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
        return false;
    }
}
