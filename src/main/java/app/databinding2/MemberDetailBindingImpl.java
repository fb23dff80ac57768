/*
 * Concrete binding for the member detail layout: it finds its views by id in one pass and passes
 * them up to MemberDetailBinding. mapBindings fills a 17-slot array, putting the root at index 0
 * and each id from sViewsWithIds at its mapped index. The second constructor then casts each slot
 * to its field. No variables or observables are bound, so the dirty flag only records whether a
 * rebind was requested since executeBindings last ran.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.log.IdRes;

public class MemberDetailBindingImpl extends MemberDetailBinding {
    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        // Index 0 is left out because mapBindings stores the root view there. Ids and field names
        // differ in places: memberLevelText feeds levelText, and memberNameText feeds nameText.
        sViewsWithIds.put(IdRes.scrollContainer, 1);
        sViewsWithIds.put(IdRes.contentPanel, 2);
        sViewsWithIds.put(IdRes.headerPanel, 3);
        sViewsWithIds.put(IdRes.genderText, 4);
        sViewsWithIds.put(IdRes.memberLevelText, 5);
        sViewsWithIds.put(IdRes.honorList, 6);
        sViewsWithIds.put(IdRes.avatarView, 7);
        sViewsWithIds.put(IdRes.tagContainer, 8);
        sViewsWithIds.put(IdRes.statsView, 9);
        sViewsWithIds.put(IdRes.memberNameText, 10);
        sViewsWithIds.put(IdRes.tagList, 11);
        sViewsWithIds.put(IdRes.postList, 12);
        sViewsWithIds.put(IdRes.infoView, 13);
        sViewsWithIds.put(IdRes.idText, 14);
        sViewsWithIds.put(IdRes.emptyGroup, 15);
        sViewsWithIds.put(IdRes.memberGroup, 16);
    }

    /**
     * All bits are set, so a fresh binding reports pending work. invalidateAll sets the flag to 1
     * and executeBindings clears it to 0, always while holding the lock on this.
     */
    public long mDirtyFlags = -1L;

    public MemberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 slots cover the root at index 0 plus the 16 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public MemberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, since nothing is observed. For example, headerPanel takes
        // bindings[3], the view found for IdRes.headerPanel.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.member.detail.views.MemberSubInfoView) bindings[13]
            , (com.member.detail.views.MemberSubInfoView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // titleBar is the root (bindings[0]). Its tag is cleared here, and then setRootTag stores
        // this binding on the root.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no values to write into views, so this only marks the binding as up to
            // date.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change asks for a rebind.
        return false;
    }
}
