/*
 * Declares the typed view fields of the moment_list_item data-binding layout and the static
 * factories that inflate it through the data-binding runtime. Every inflate overload ends in the
 * four-argument one, which hands the layout id to ViewDataBinding.inflateInternal. That runtime
 * creates the concrete binding for the layout, and its constructor passes each view it found up to
 * this class's constructor. Being abstract, the class is only ever instantiated as a subclass, and
 * that subclass object is what inflate returns.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.room.UiKitAvatarView;
import com.core.uikit.view.stateview.StateConstraintLayout;
import com.member.common.view.SampleCoverVideo;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Views of the moment_list_item layout; ItemMomentBindingImpl binds them.
 */
public abstract class ItemMomentBinding extends ViewDataBinding {
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final TextView btnExpand;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnVideoPreview;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references on each layout
   * pass, so setting a referenced view's visibility alone can be overridden by this group.
   */
  @NonNull
  public final Group groupClick;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final StateConstraintLayout layoutChat;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final LinearLayout layoutOnline;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final RecyclerView rvPicture;

  /**
   * SVGAImageView from the svgaplayer library plays SVGA animation files; it is a separate view
   * from the static ivLike image.
   */
  @NonNull
  public final SVGAImageView svgaLike;

  @NonNull
  public final TextView tvChatPaid;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final View viewOnlineStatus;

  /**
   * Called only through a subclass. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding, where _localFieldCount sizes the array of observed local fields. Every other
   * argument is stored unchanged in the final field of the same name.
   */
  protected ItemMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitAvatarView avatarView,
      ImageView btnComment,
      TextView btnExpand,
      TextView btnFollow,
      ImageView btnMore,
      ImageView btnVideoPreview,
      ConstraintLayout clItem,
      Group groupClick,
      ImageView ivChat,
      ImageView ivLike,
      ImageView ivVip,
      StateConstraintLayout layoutChat,
      FrameLayout layoutMedia,
      LinearLayout layoutOnline,
      FrameLayout layoutVideo,
      RecyclerView rvPicture,
      SVGAImageView svgaLike,
      TextView tvChatPaid,
      TextView tvCommentCount,
      TextView tvContent,
      TextView tvLikeCount,
      TextView tvLocation,
      TextView tvNickname,
      TextView tvTime,
      SampleCoverVideo videoPlayer,
      View viewOnlineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.btnComment = btnComment;
    this.btnExpand = btnExpand;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnVideoPreview = btnVideoPreview;
    this.clItem = clItem;
    this.groupClick = groupClick;
    this.ivChat = ivChat;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.layoutChat = layoutChat;
    this.layoutMedia = layoutMedia;
    this.layoutOnline = layoutOnline;
    this.layoutVideo = layoutVideo;
    this.rvPicture = rvPicture;
    this.svgaLike = svgaLike;
    this.tvChatPaid = tvChatPaid;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
    this.viewOnlineStatus = viewOnlineStatus;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component registered on DataBindingUtil, which is null when none was ever
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates moment_list_item into root, attaching it only when attachToRoot is
    // true, and returns the binding the runtime made for that layout, typed by the explicit
    // generic argument.
    return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, com.zaldanor.R.layout.moment_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied until the returned root is added to some
    // ViewGroup.
    return inflate(inflater, null, false);
  }
}
