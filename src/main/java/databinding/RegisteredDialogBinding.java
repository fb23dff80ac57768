/*
 * Binds the registered-dialog layout through the data binding runtime instead of plain id lookups.
 * bind hands the tree to mapBindings, which fills a six-slot array using sViewsWithIds, and the
 * constructor copies slots 1 to 5 into the public fields. With no variables, setVariable and
 * onFieldChange return false, and executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "account already registered" dialog (registered_dialog). It has no variables, so
 * it is built straight from the inflated view, without the binder mapper.
 */
public class RegisteredDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the array from mapBindings; index 0 is not listed here and
     * is read on its own in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.zaldanor.R.id.iv_avatar, 1);
        sViewsWithIds.put(com.zaldanor.R.id.tv_nickname, 2);
        sViewsWithIds.put(com.zaldanor.R.id.tv_type, 3);
        sViewsWithIds.put(com.zaldanor.R.id.btn_go_home, 4);
        sViewsWithIds.put(com.zaldanor.R.id.btn_login, 5);
    }

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView btnGoHome;

    @NonNull
    public final TextView btnLogin;

    /**
     * Starts at -1, every bit set; invalidateAll sets it to 1 and executeBindings resets it to 0,
     * and hasPendingBindings reports any nonzero value.
     */
    private long mDirtyFlags = -1L;

    private RegisteredDialogBinding(@NonNull View root, Object[] bindings) {
        super((Object) null, root, 0);
        this.ivAvatar = (ImageView) bindings[1];
        this.tvNickname = (TextView) bindings[2];
        this.tvType = (TextView) bindings[3];
        this.btnGoHome = (TextView) bindings[4];
        this.btnLogin = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the tag on slot 0 has been cleared, so the root then carries this binding as
        // its tag.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RegisteredDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here attachToParent goes straight to the inflater; when it is true, inflate returns
        // parent rather than the new view, so the next step takes the last child of parent, which
        // is the view just added.
        View root = inflater.inflate(com.zaldanor.R.layout.registered_dialog, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root);
    }

    @NonNull
    public static RegisteredDialogBinding bind(@NonNull View root) {
        // Six slots: index 0 plus the five ids registered in sViewsWithIds.
        return new RegisteredDialogBinding(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
