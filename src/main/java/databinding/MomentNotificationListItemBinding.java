/*
 * Declares eighteen child views as final fields and offers inflate overloads that route through
 * the data-binding library's inflateInternal. Being abstract, the class is only instantiated
 * through a subclass, so the constructor is protected and receives every view already resolved.
 * The one- and three-argument inflate calls narrow step by step to the deprecated four-argument
 * form, which passes the layout id and a binding component to the library.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Views of the moment_notification_list_item layout; MomentNotificationListItemBindingImpl binds them.
 */
public abstract class MomentNotificationListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMomentCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final FrameLayout layoutTag;

  @NonNull
  public final View layoutTagBg;

  @NonNull
  public final SVGAImageView svgaLike;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMomentContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final View vUnreadDot;

  /**
   * _bindingComponent and _localFieldCount are not stored here but handed to ViewDataBinding,
   * which uses the count to size its tracking of observable local fields.
   */
  protected MomentNotificationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ImageView ivMomentCover,
      ImageView ivPlay,
      ImageView ivTag,
      ConstraintLayout layoutItem,
      FrameLayout layoutTag,
      View layoutTagBg,
      SVGAImageView svgaLike,
      TextView tvChat,
      TextView tvContent,
      TextView tvLike,
      TextView tvMomentContent,
      TextView tvNickname,
      TextView tvOnlineStatus,
      TextView tvReply,
      TextView tvTime,
      TextView tvVideoCall,
      View vUnreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMomentCover = ivMomentCover;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.layoutItem = layoutItem;
    this.layoutTag = layoutTag;
    this.layoutTagBg = layoutTagBg;
    this.svgaLike = svgaLike;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvMomentContent = tvMomentContent;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvVideoCall = tvVideoCall;
    this.vUnreadDot = vUnreadDot;
  }

  @NonNull
  public static MomentNotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil, which is null unless one
    // was set with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MomentNotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root with the given attach flag and returns the
    // binding the library associates with this layout id, typed as this class.
    return ViewDataBinding.<MomentNotificationListItemBinding>inflateInternal(inflater, com.zaldanor.R.layout.moment_notification_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MomentNotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attach false, the row is created standalone, without layout params
    // derived from a parent, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }
}
