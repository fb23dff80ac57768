/*
 * Concrete binding for the layout whose views MemberEnterPhoneBinding declares. mapBindings
 * collects the root and ten id views into 11 slots, and the constructor passes slots 1 to 10 to
 * the MemberEnterPhoneBinding constructor, which stores them as its public fields. There are no
 * variables: invalidateAll sets one dirty bit and requests a rebind, and executeBindings clears
 * that bit without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitTitleBar;

public class MemberFragmentPhoneInputBinding extends MemberEnterPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the alphabetical order of MemberEnterPhoneBinding's constructor parameters,
    // from backButton in slot 1 to titleBar in slot 10.
    sViewsWithIds.put(com.zaldanor.R.id.backButton, 1);
    sViewsWithIds.put(com.zaldanor.R.id.clearButton, 2);
    sViewsWithIds.put(com.zaldanor.R.id.contentLayout, 3);
    sViewsWithIds.put(com.zaldanor.R.id.countryCodeText, 4);
    sViewsWithIds.put(com.zaldanor.R.id.errorTips, 5);
    sViewsWithIds.put(com.zaldanor.R.id.loadingView, 6);
    sViewsWithIds.put(com.zaldanor.R.id.nextButton, 7);
    sViewsWithIds.put(com.zaldanor.R.id.phoneInput, 8);
    sViewsWithIds.put(com.zaldanor.R.id.tipText, 9);
    sViewsWithIds.put(com.zaldanor.R.id.titleBar, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MemberFragmentPhoneInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 = slot 0 for the root plus ten id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MemberFragmentPhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the parent's parameter type: for example, slot 3 is a ConstraintLayout,
    // slot 6 a UiKitLoadingView and slot 8 an EditText; a different view type at those ids throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (UiKitLoadingView) bindings[6]
        , (TextView) bindings[7]
        , (EditText) bindings[8]
        , (TextView) bindings[9]
        , (UiKitTitleBar) bindings[10]
        );
    // The root is kept only so its mapping tag can be cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so the library can find it from that view.
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the only flag bit under the lock that hasPendingBindings and executeBindings also
      // use.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing, so a variable passed here never reaches the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; the phone input views are never written here.
      mDirtyFlags = 0;
    }
  }
}
