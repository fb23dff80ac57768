/*
 * Builds the menu item binding from a view tree that is already inflated. mapBindings walks the
 * tree and places each view whose id is a key in sViewsWithIds into that key's slot of a 17-entry
 * array, with the root in slot 0. The second constructor casts the slots to the parent's
 * parameters, tags the root with this binding and marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.StrokeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.live.track.Id;

public class ItemMenuBindingImpl extends ItemMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key has its own slot from 1 to 16. The size 17 passed to mapBindings is the highest
        // slot plus one for the root. Adding a view means adding a key here, raising that count
        // and passing the new slot in the constructor.
        sViewsWithIds.put(Id.menuChildRootLayout, 1);
        sViewsWithIds.put(Id.menuHeaderLayout, 2);
        sViewsWithIds.put(Id.childBg, 3);
        sViewsWithIds.put(Id.menuContentLayout, 4);
        sViewsWithIds.put(Id.buttonContentIcon, 5);
        sViewsWithIds.put(Id.userAvatarLeft, 6);
        sViewsWithIds.put(Id.buttonContent, 7);
        sViewsWithIds.put(Id.childSubscript, 8);
        sViewsWithIds.put(Id.menuFooterLayout, 9);
        sViewsWithIds.put(Id.childEnd, 10);
        sViewsWithIds.put(Id.closeBg, 11);
        sViewsWithIds.put(Id.buttonTitle, 12);
        sViewsWithIds.put(Id.amountDesc, 13);
        sViewsWithIds.put(Id.buttonImage, 14);
        sViewsWithIds.put(Id.childTitleTop, 15);
        // Slot 16 is cast to ImageButton and becomes btnHeaderClose.
        sViewsWithIds.put(Id.iconView, 16);
    }
    public long mDirtyFlags = -1L;

    public ItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are passed out of numeric order to match the parent's parameter order. For example,
     * slot 9 goes fourth as the footer layout and slot 11 goes sixth as the close background. A
     * view of the wrong class in a slot fails here with ClassCastException.
     */
    public ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (ShapeableImageView) bindings[11]
                , (ShapeableImageView) bindings[6]
                , (ImageButton) bindings[16]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[14]
                , (StrokeTextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.mRootLayout.setTag(null);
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
