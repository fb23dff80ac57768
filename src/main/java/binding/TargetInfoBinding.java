/*
 * Base data-binding type for the target-user info panel of the video live layout. It exposes the
 * avatar, level and VIP icons, nation and nickname text, thumbs-up text and report button. Its
 * inflate overloads reduce to one inflateInternal call with this layout id. The data-binding
 * runtime then supplies the concrete subclass that fills these fields.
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
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the live_layout_target_info_video layout; LiveLayoutTargetInfoVideoBinding binds them.
 */
public abstract class TargetInfoBinding extends ViewDataBinding {
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nationText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView thumbsUpText;

  @NonNull
  public final ImageView vipBadge;

  /**
   * Views are assigned by position; with four TextViews and two ImageViews in the list, a subclass
   * passing them out of order would still compile.
   */
  protected TargetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitAvatarView avatarView,
      ImageView levelIcon,
      TextView nationText,
      TextView nicknameText,
      TextView reportButton,
      TextView thumbsUpText,
      ImageView vipBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.levelIcon = levelIcon;
    this.nationText = nationText;
    this.nicknameText = nicknameText;
    this.reportButton = reportButton;
    this.thumbsUpText = thumbsUpText;
    this.vipBadge = vipBadge;
  }

  @NonNull
  public static TargetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TargetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the bound subclass; attachToRoot true adds the view to root, which must then be
    // non-null.
    return ViewDataBinding.<TargetInfoBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_layout_target_info_video, root, attachToRoot, component);
  }

  @NonNull
  public static TargetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, null, false);
  }
}
