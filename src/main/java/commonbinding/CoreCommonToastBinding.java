/*
 * Binds the toast layout's root, icon and text views through data binding, with no binding
 * variables. inflate loads the layout and passes the view to the constructor. The constructor maps
 * the views into slots and marks the binding dirty; executeBindings then only clears that mark.
 */
package commonbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import commonlayout.CoreCommonResourceIds;

/**
 * Binding of layout/core_common_toast: the toast's icon and text.
 */
public class CoreCommonToastBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must match the casts in the private constructor: icon at 1, text at 2.
     * Slot 0 is the root, which is why mapBindings is given a size of 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(common.R.id.toast_icon, 1);
        sViewsWithIds.put(common.R.id.toast_text, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings. 0x1 is the only flag invalidateAll sets.
     */
    public long mDirtyFlags = -1L;

    public CoreCommonToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoreCommonToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CoreCommonToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the view comes back unattached and the caller
        // decides where it goes.
        View root = inflater.inflate(CoreCommonResourceIds.core_common_toast, null, false);
        return new CoreCommonToastBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so executing only resets the flags, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later; it does not run it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
