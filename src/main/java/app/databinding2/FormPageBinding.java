/*
 * Binds a form page and keeps no variables. mapBindings fills eleven slots, with the root
 * LinearLayout in slot 0 and ten views with ids at the slots from the static table. The
 * constructor casts them into the superclass's fields and its own rootLayout. Setting and
 * executing bindings only maintains dirtyFlags, which start at -1, so the binding reports pending
 * work until its first execution.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class FormPageBinding extends FormPageBindingBase {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a distinct slot from 1 to 10, and slot 0 is left for the root, which is why
        // mapBindings is called with a count of 11.
        sViewsWithIds.put(IdRes.title_bar, 1);
        sViewsWithIds.put(IdRes.form_container, 2);
        sViewsWithIds.put(IdRes.input_first, 3);
        sViewsWithIds.put(IdRes.input_first_icon, 4);
        sViewsWithIds.put(IdRes.input_second, 5);
        sViewsWithIds.put(IdRes.input_second_icon, 6);
        sViewsWithIds.put(IdRes.input_third, 7);
        sViewsWithIds.put(IdRes.input_third_icon, 8);
        sViewsWithIds.put(IdRes.form_text, 9);
        sViewsWithIds.put(IdRes.state_text, 10);
    }
    // views
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public FormPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FormPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered for the superclass constructor, not by slot. The three inputs, for
        // example, arrive as slots 7, 5 and 3, which hold input_third, input_second and
        // input_first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.core.uikit.view.UiKitTitleBar) bindings[1]
            , (com.core.uikit.view.stateview.StateTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
        );
        // The root is kept here because slot 0 is not among the superclass arguments. Clearing its
        // plain tag leaves the binding stored by setRootTag, which uses its own key.
        this.rootLayout = (LinearLayout) bindings[0];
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
