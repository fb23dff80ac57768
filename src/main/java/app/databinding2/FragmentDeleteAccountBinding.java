/*
 * Abstract data-binding base for an account screen layout with a title bar, an avatar image, two
 * detail text views and a delete button. A generated subclass fills these five final fields
 * through the protected constructor. Every inflate overload reaches the four-argument one, which
 * asks ViewDataBinding.inflateInternal to inflate the layout and return its mapped binding.
 */
package app.databinding2;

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
import com.core.uikit.view.UiKitTitleBar;

/**
 * Views of the member_fragment_delete_account layout; MemberFragmentDeleteAccountBinding binds them.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvNickname;

  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteButton,
      ImageView ivAvatar,
      UiKitTitleBar titleBar,
      TextView tvMemberId,
      TextView tvNickname) {
    // The runtime is set up first. deleteButton, tvMemberId and tvNickname are all TextView, so
    // the arguments must follow the parameter order exactly; a swap still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvMemberId = tvMemberId;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, honouring root and attachToRoot, and returns the
    // binding mapped to it, cast to this base.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attaching, the returned view has no parent layout params.
    return inflate(inflater, null, false);
  }
}
