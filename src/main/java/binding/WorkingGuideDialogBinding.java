/*
 * Base data-binding type for the working guide dialog, exposing a close icon, a confirm button and
 * the content ConstraintLayout. The inflate overloads reduce to a single inflateInternal call with
 * this layout id, returning whichever subclass the data-binding runtime maps to it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the live_working_guide_dialog layout; LiveWorkingGuideDialogBinding binds them.
 */
public abstract class WorkingGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * The three views have distinct types, so a misordered argument list fails to compile instead of
   * binding the wrong view.
   */
  protected WorkingGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      TextView btnConfirm,
      ConstraintLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static WorkingGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkingGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, so root must then be non-null.
    return ViewDataBinding.<WorkingGuideDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_working_guide_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WorkingGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation.
    return inflate(inflater, null, false);
  }
}
