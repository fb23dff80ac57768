/*
 * Declares the typed view holder for the party_live_room_call layout: seven final fields hold the
 * call container, the accept, reject and avatar images, and the countdown, income and nickname
 * texts, all set once by the protected constructor. Each static inflate overload leads into the
 * four-argument form, which hands the layout to ViewDataBinding.inflateInternal and returns the
 * concrete binding it builds.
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
 * Views of the party_live_room_call layout; NorviTraRoomCallBinding binds them.
 */
public abstract class LiveRoomCallViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNickname;

  /**
   * Subclasses pass in the views they found in the inflated layout, and each is stored as given,
   * so a field is non-null only if the subclass supplies a non-null argument.
   */
  protected LiveRoomCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout callLayout,
      ImageView ivAccept,
      ImageView ivAvatar,
      ImageView ivReject,
      TextView tvCountdown,
      TextView tvIncome,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLayout = callLayout;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivReject = ivReject;
    this.tvCountdown = tvCountdown;
    this.tvIncome = tvIncome;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static LiveRoomCallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomCallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveRoomCallViewBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_live_room_call, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores attachToRoot and the parent's layout params, so the
    // caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }
}
