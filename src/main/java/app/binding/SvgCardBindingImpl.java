/*
 * Wires the card layout's views into the binding. Ten ids map to slots 1 to 10, mapBindings fills
 * an 11-entry array from the inflated tree with the root at slot 0, and the constructor casts each
 * slot to the parent's matching parameter. With no variables or observed fields, a rebind only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.stateview.StateConstraintLayout;

import app.live.track.Id;

public class SvgCardBindingImpl extends SvgCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Id.innerLayout, 1);
        sViewsWithIds.put(Id.endText, 2);
        sViewsWithIds.put(Id.mainText, 3);
        sViewsWithIds.put(Id.svgImage, 4);
        sViewsWithIds.put(Id.stateLayout, 5);
        sViewsWithIds.put(Id.detailText, 6);
        sViewsWithIds.put(Id.cardSubtitleText, 7);
        sViewsWithIds.put(Id.rightIcon, 8);
        sViewsWithIds.put(Id.cardTagText, 9);
        // Slot 10 becomes leftIcon in the constructor, and slot 2 becomes actionText.
        sViewsWithIds.put(Id.iconView, 10);
    }
    public long mDirtyFlags = -1L;

    public SvgCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public SvgCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (StateConstraintLayout) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (UiKitSVGAImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
        );
        // Clears the layout tag on the root after mapBindings has read it; setRootTag then lets
        // the binding be fetched back from the root view.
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
            // True right after construction, since invalidateAll leaves the flag at 1 until
            // executeBindings runs.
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
        // Returns false for any field, as the local field count is 0 and nothing is observed, so
        // no field change ever schedules a rebind.
        return false;
    }
}
