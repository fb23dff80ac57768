/*
 * Connects the loading panel layout to its binding. A static table gives each id-bearing view a
 * slot, and mapBindings fills a 15-entry array from the inflated tree. The constructor passes
 * those slots, cast, to the parent in its parameter order. Because the layout has no variables,
 * the dirty flag is the only state, and requestRebind schedules an executeBindings that resets it.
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

import com.core.uikit.view.StrokeTextView;
import com.core.uikit.view.UiKitLoadingView;

import app.live.track.Id;

public class LoadingPanelBindingImpl extends LoadingPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers only link a key to a constructor argument below. For example, slot 3 is
        // cast to StrokeTextView and becomes tvClose, and slot 9 becomes divider.
        sViewsWithIds.put(Id.imageBottom, 1);
        sViewsWithIds.put(Id.rightLayout, 2);
        sViewsWithIds.put(Id.closeText, 3);
        sViewsWithIds.put(Id.endText, 4);
        sViewsWithIds.put(Id.mainText, 5);
        sViewsWithIds.put(Id.leftLayout, 6);
        sViewsWithIds.put(Id.imageTopLeft, 7);
        sViewsWithIds.put(Id.countText, 8);
        sViewsWithIds.put(Id.divider, 9);
        sViewsWithIds.put(Id.badgeText, 10);
        sViewsWithIds.put(Id.subtitleText, 11);
        sViewsWithIds.put(Id.secondText, 12);
        sViewsWithIds.put(Id.imageTopRight, 13);
        sViewsWithIds.put(Id.loadingView, 14);
    }

    /**
     * Every access in this class is inside synchronized(this), so a value written by invalidateAll
     * is seen by hasPendingBindings and executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LoadingPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public LoadingPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[13]
                , (ImageView) bindings[1]
                , (UiKitLoadingView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (StrokeTextView) bindings[3]
                , (View) bindings[9]
        );
        // Clears the tag that mapBindings used to find the root, then setRootTag stores this
        // binding on the root view.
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
