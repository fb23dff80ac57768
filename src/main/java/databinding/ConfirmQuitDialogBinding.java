/*
 * Holds typed references to the eight views of the confirm-quit dialog layout and creates them by
 * inflating that layout through the data binding library. The class is abstract, so each inflate
 * call returns an instance whose concrete type the data binding library picks for this layout. The
 * protected constructor receives the views already found, and the base class keeps the binding
 * component and the root.
 */
package databinding;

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
 * Views of the uikit_confirm_quit_dialog layout; UikitConfirmQuitDialogBinding binds them.
 */
public abstract class ConfirmQuitDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final ImageView viewWarn;

  /**
   * Subclasses pass the views in this fixed order. Each field is final and set once here, so the
   * references never change after construction.
   */
  protected ConfirmQuitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent,
      TextView tvContent,
      TextView tvCountdown,
      TextView tvNegative,
      TextView tvPositive,
      TextView tvTitle,
      View viewOutside,
      ImageView viewWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.viewOutside = viewOutside;
    this.viewWarn = viewWarn;
  }

  @NonNull
  public static ConfirmQuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmQuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it. When attachToRoot
    // is true, the new view is added to root.
    return ViewDataBinding.<ConfirmQuitDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.uikit_confirm_quit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmQuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }
}
