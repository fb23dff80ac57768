/*
 * Declares the seven views of the uikit_fragment_text_hint layout as fields of an abstract
 * data-binding class, which a subclass fills through the protected constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout, passing either the caller's
 * component or DataBindingUtil's default.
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
 * Views of the uikit_fragment_text_hint layout; UikitFragmentTextHintBinding binds them.
 */
public abstract class UiKitTextHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this; the first three arguments go to ViewDataBinding unchanged, and the
   * views are stored in declaration order.
   */
  protected UiKitTextHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      ImageView ivClose,
      TextView tvMsg,
      TextView tvNegative,
      TextView tvPositive,
      TextView tvSingle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UiKitTextHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiKitTextHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload is the only place that names the layout resource, so the other two
    // overloads share its behaviour and differ only in their defaults.
    return ViewDataBinding.<UiKitTextHintDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.uikit_fragment_text_hint, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitTextHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with false returns a detached view that has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }
}
