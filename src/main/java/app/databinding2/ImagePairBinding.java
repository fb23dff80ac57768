/*
 * Binds a LinearLayout row with a title, subtitle, action button and icon to the ActionRowBinding
 * fields, and keeps no variables. mapBindings fills five slots with the root in 0. The constructor
 * passes them on in ActionRowBinding's order of button, icon, title and subtitle, while keeping
 * the root itself. The overrides below only keep dirtyFlags, which start fully set and drop to 0
 * after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class ImagePairBinding extends ActionRowBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.title_text, 1);
        sViewsWithIds.put(IdRes.subtitle_text, 2);
        sViewsWithIds.put(IdRes.action_button, 3);
        sViewsWithIds.put(IdRes.icon_image, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public ImagePairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ImagePairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (action_button) goes first and slot 4 (icon_image) second, matching the
        // superclass parameters rather than the table order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. With dirtyFlags at -1, the binding counts as
        // pending until then.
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
