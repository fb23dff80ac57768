/*
 * Binds the settings-style screen to SettingsScreenBinding. mapBindings fills a 26-slot array from
 * the id table below, and the three-argument constructor casts each slot to the type
 * SettingsScreenBinding expects, passing them in that class's parameter order. No variables or
 * observed fields are bound. The binding cycle is only a dirty flag: invalidateAll sets it and
 * calls requestRebind, executeBindings clears it, and hasPendingBindings reports whether a clear
 * is still due.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.party.room.ViewIds;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.stateview.StateConstraintLayout;

public class DetailScreenBinding extends SettingsScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // View ids mapped to their slot in the bound views array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.llV7, 2);
        sViewsWithIds.put(ViewIds.llV5, 3);
        sViewsWithIds.put(ViewIds.rlV2, 4);
        sViewsWithIds.put(ViewIds.iv3, 5);
        sViewsWithIds.put(ViewIds.iv4, 6);
        sViewsWithIds.put(ViewIds.rlV5, 7);
        sViewsWithIds.put(ViewIds.iv8, 8);
        sViewsWithIds.put(ViewIds.iv9, 9);
        sViewsWithIds.put(ViewIds.rlV3, 10);
        sViewsWithIds.put(ViewIds.iv5, 11);
        sViewsWithIds.put(ViewIds.tvScreenTitle, 12);
        sViewsWithIds.put(ViewIds.rlV4, 13);
        sViewsWithIds.put(ViewIds.iv6, 14);
        sViewsWithIds.put(ViewIds.iv7, 15);
        sViewsWithIds.put(ViewIds.rlV1, 16);
        sViewsWithIds.put(ViewIds.iv1, 17);
        sViewsWithIds.put(ViewIds.iv2, 18);
        sViewsWithIds.put(ViewIds.llV3, 19);
        sViewsWithIds.put(ViewIds.llV6, 20);
        sViewsWithIds.put(ViewIds.llV8, 21);
        sViewsWithIds.put(ViewIds.llV4, 22);
        sViewsWithIds.put(ViewIds.llV1, 23);
        sViewsWithIds.put(ViewIds.llV2, 24);
        sViewsWithIds.put(ViewIds.loadingWidget, 25);
    }

    /**
     * Starts as -1 with all bits set, so a fresh instance reports pending bindings until
     * executeBindings runs. Every read and write holds the instance lock.
     */
    public long mDirtyFlags = -1L;

    public DetailScreenBinding(DataBindingComponent component, View root) {
        // 26 is the 25 mapped ids plus slot 0, which holds the root view. The slot numbers in
        // sViewsWithIds must match the casts in the next constructor, or a field gets the wrong
        // view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public DetailScreenBinding(DataBindingComponent component, View root, Object[] refs) {
        // Arguments follow SettingsScreenBinding's parameter order, not slot order. For example,
        // the iv1 parameter takes slot 17 (ViewIds.iv1) and the title parameter takes slot 12
        // (ViewIds.tvScreenTitle). A view whose type differs from its cast throws
        // ClassCastException here.
        super(component, root, 0,
            (StateConstraintLayout) refs[0],
            (ConstraintLayout) refs[1],
            (ImageView) refs[17],
            (ImageView) refs[18],
            (ImageView) refs[5],
            (ImageView) refs[6],
            (ImageView) refs[11],
            (ImageView) refs[14],
            (ImageView) refs[15],
            (ImageView) refs[8],
            (ImageView) refs[9],
            (LinearLayout) refs[23],
            (LinearLayout) refs[24],
            (LinearLayout) refs[19],
            (LinearLayout) refs[22],
            (LinearLayout) refs[3],
            (LinearLayout) refs[20],
            (LinearLayout) refs[2],
            (LinearLayout) refs[21],
            (UiKitLoadingView)refs[25],
            (RelativeLayout) refs[16],
            (RelativeLayout) refs[4],
            (RelativeLayout) refs[10],
            (RelativeLayout) refs[13],
            (RelativeLayout) refs[7],
            (TextView) refs[12]
        );
        // screenRoot comes from slot 0, the root view. Its tag is cleared before setRootTag links
        // this binding to root, and invalidateAll runs last to schedule the first rebind.
        this.screenRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
