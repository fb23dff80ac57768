/*
 * Holds the six views of a data-binding dialog layout as public final fields, which a concrete
 * subclass fills through the protected constructor. Each inflate overload funnels into the
 * four-argument form. That form hands the layout id and the binding component to
 * ViewDataBinding.inflateInternal. The shorter forms supply the default component, and the
 * one-argument form also passes no parent and no attachment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the party_live_anchor_mic_limit_dialog layout; NorviTraAnchorMicLimitDialogBinding binds them.
 */
public abstract class DialogPartyAnchorMicLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBackground;

  /**
   * Subclasses pass the component, root view and count of observed fields straight to
   * ViewDataBinding, then the already-found child views in the same order as the fields.
   */
  protected DialogPartyAnchorMicLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm,
      ConstraintLayout clContainer,
      ProgressBar progressBar,
      TextView tvContent,
      TextView tvTime,
      View vBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clContainer = clContainer;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vBackground = vBackground;
  }

  @NonNull
  public static DialogPartyAnchorMicLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartyAnchorMicLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPartyAnchorMicLimitBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_live_anchor_mic_limit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPartyAnchorMicLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }
}
