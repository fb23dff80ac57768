/*
 * Exposes a CircleProgressView and two TextViews of a reward-box layout. The root is mapped at
 * slot 0 but reached only through the base class, not through a field. inflate creates the view
 * detached and optionally attaches it. The constructor then maps views by id, clears the root tag,
 * attaches the binding and invalidates. dirtyFlags holds 1 from construction until executeBindings
 * zeroes it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.zaldanor.evbero.view.CircleProgressView;

/**
 * Views of the party_cp_reward_box layout (the CP room's duration reward box). It binds no expressions, so dirtyFlags only records
 * whether a rebind is pending.
 */
public class PartyCpRewardBoxBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 follow the root at slot 0. Changing a number here means changing the matching
    // cast in the private constructor, and the array size 4 if slots are added.
    sViewsWithIds.put(com.zaldanor.R.id.circleProgress, 1);
    sViewsWithIds.put(com.zaldanor.R.id.tvTime, 2);
    sViewsWithIds.put(com.zaldanor.R.id.tvCount, 3);
  }

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCount;

  public long dirtyFlags;

  public PartyCpRewardBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PartyCpRewardBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // bindings[0] is kept in no field; only its tag is cleared below.
    this.circleProgress = (CircleProgressView) bindings[1];
    this.tvTime = (TextView) bindings[2];
    this.tvCount = (TextView) bindings[3];
    this.dirtyFlags = -1;
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PartyCpRewardBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root must be non-null when attachToRoot is true, since addView is called on it.
    View view = inflater.inflate(com.zaldanor.R.layout.party_cp_reward_box, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PartyCpRewardBoxBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @NonNull
  public static PartyCpRewardBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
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
      // Read under the same lock that executeBindings and invalidateAll write under, so a caller
      // on another thread sees their latest value.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
