/*
 * Connects the state text layout to its binding. Twelve ids take slots 1 to 12, mapBindings fills
 * a 13-entry array with the root at slot 0, and the constructor casts the slots to the parent's
 * parameters. Slot 0 matches no parent parameter, so this class declares rootLayout itself and
 * sets it after the parent constructor. As in the other bindings, invalidateAll sets the dirty
 * flag and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.stateview.StateTextView;

import app.live.track.Id;

public class StateTextBindingImpl extends StateTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Id.innerLayout, 1);
        sViewsWithIds.put(Id.stateLeftLayout, 2);
        sViewsWithIds.put(Id.stateRightLayout, 3);
        sViewsWithIds.put(Id.labelTwo, 4);
        sViewsWithIds.put(Id.rowThree, 5);
        sViewsWithIds.put(Id.valueOne, 6);
        sViewsWithIds.put(Id.rowOne, 7);
        sViewsWithIds.put(Id.labelThree, 8);
        sViewsWithIds.put(Id.mainText, 9);
        sViewsWithIds.put(Id.valueThree, 10);
        sViewsWithIds.put(Id.stateView, 11);
        sViewsWithIds.put(Id.valueTwo, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits set until invalidateAll in the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public StateTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public StateTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes rowTwo and slot 9 becomes labelOne, so slot numbers do not follow the row
        // numbering. Check this list, not the key order, when adding a view.
        super(bindingComponent, root, 0
                , (StateTextView) bindings[11]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
        );
        // Set only after super returns, since the parent constructor must run first. setTag must
        // come after this line or it would run on a null field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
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
