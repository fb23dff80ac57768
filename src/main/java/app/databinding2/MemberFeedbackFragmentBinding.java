/*
 * Binding for a layout with a LinearLayout root that holds two text inputs, an image and a button.
 * Unlike most of its siblings, it extends ViewDataBinding directly and assigns its own public view
 * fields from the mapped array. There are no variables, so binding only sets and clears one dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MemberFeedbackFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The snake_case ids feed camelCase fields by slot number: feedback_content in slot 1 becomes
    // feedbackContent, and so on up to feedback_submit in slot 4, which becomes feedbackSubmit.
    sViewsWithIds.put(com.zaldanor.R.id.feedback_content, 1);
    sViewsWithIds.put(com.zaldanor.R.id.feedback_email, 2);
    sViewsWithIds.put(com.zaldanor.R.id.feedback_picture, 3);
    sViewsWithIds.put(com.zaldanor.R.id.feedback_submit, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.EditText feedbackContent;

  @NonNull
  public final android.widget.EditText feedbackEmail;

  @NonNull
  public final android.widget.ImageView feedbackPicture;

  @NonNull
  public final android.widget.Button feedbackSubmit;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MemberFeedbackFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 = root slot 0 plus four id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MemberFeedbackFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // super must run before any final field is assigned; 0 local fields means nothing observable
    // is tracked.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag on the root before this binding attaches itself to the root.
    this.mboundView0.setTag(null);
    // Slots 1 to 4 are cast in the order fixed by sViewsWithIds; a view of another type at one of
    // these ids throws ClassCastException.
    this.feedbackContent = (android.widget.EditText) bindings[1];
    this.feedbackEmail = (android.widget.EditText) bindings[2];
    this.feedbackPicture = (android.widget.ImageView) bindings[3];
    this.feedbackSubmit = (android.widget.Button) bindings[4];
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing, so a variable passed here has no effect on the form views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is written.
      mDirtyFlags = 0;
    }
  }
}
