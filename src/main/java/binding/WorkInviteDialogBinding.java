/*
 * Base data-binding type for the working invite dialog, holding accept, reject and close controls,
 * the content text and the ConstraintLayout that wraps the content. All inflate overloads collapse
 * into one inflateInternal call with this layout id. That call returns the concrete subclass the
 * data-binding runtime registers for the layout.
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
 * Views of the dialog_working_invite layout; DialogWorkingInviteBinding binds them.
 */
public abstract class WorkInviteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Views are stored by position; btnAccept, btnReject and tvContent are all TextViews, so a
   * subclass passing them in another order would compile yet wire the wrong ones.
   */
  protected WorkInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccept,
      ImageView btnClose,
      TextView btnReject,
      ConstraintLayout layoutContent,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.btnReject = btnReject;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
  }

  @NonNull
  public static WorkInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return ViewDataBinding.<WorkInviteDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.dialog_working_invite, root, attachToRoot, component);
  }

  @NonNull
  public static WorkInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation using the default component.
    return inflate(inflater, null, false);
  }
}
