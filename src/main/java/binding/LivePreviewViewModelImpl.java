/*
 * Concrete binding for the list tab layout. mapBindings fills nine slots, and the constructor
 * casts slots 1 to 7 and wraps slot 8's ViewStub in a ViewStubProxy. It then links that proxy back
 * to this binding before tagging the root and invalidating.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds no expressions, so dirtyFlags only records whether a rebind is pending.
 */
public class LivePreviewViewModelImpl extends LivePreviewViewModel {
	/**
	 * Null because the layout includes no other layouts.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * One slot per id. stubEmpty's slot holds the raw ViewStub, which the constructor wraps.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.zaldanor.R.id.banner, 1);
		sViewsWithIds.put(com.zaldanor.R.id.ivCloseNotification, 2);
		sViewsWithIds.put(com.zaldanor.R.id.loadingView, 3);
		sViewsWithIds.put(com.zaldanor.R.id.notificationGuide, 4);
		sViewsWithIds.put(com.zaldanor.R.id.refreshLayout, 5);
		sViewsWithIds.put(com.zaldanor.R.id.rvConversation, 6);
		sViewsWithIds.put(com.zaldanor.R.id.rvTopOnline, 7);
		sViewsWithIds.put(com.zaldanor.R.id.stubEmpty, 8);
	}
	/**
	 * -1 has every bit set. invalidateAll then sets it to 1, and executeBindings sets it to 0.
	 */
	public long dirtyFlags;

	public LivePreviewViewModelImpl(DataBindingComponent bindingComponent, View root) {
		// 9 slots: the root and the eight ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private LivePreviewViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 8 must hold a ViewStub; it is wrapped here because the base class field is a
		// ViewStubProxy.
		super(bindingComponent, root, 0, (Banner) bindings[1], (ImageView) bindings[2],
				(UiKitLoadingView) bindings[3], (TextView) bindings[4], (UiKitRefreshLayout) bindings[5],
				(RecyclerView) bindings[6], (RecyclerView) bindings[7], new ViewStubProxy((ViewStub) bindings[8]));
		// Set before invalidateAll, which replaces it with 1.
		this.dirtyFlags = -1;
		((View) bindings[0]).setTag(null);
		// Once the stub inflates, this link lets the proxy bind the inflated view with this
		// binding's component. stubEmpty is assigned only by the super call, so this line must
		// come after it.
		this.stubEmpty.setContainingBinding(this);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts any id without storing the value.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
