package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Views of the party seat item layout (party_live_room_seat_item); ProfileBannerBinding binds them.
 */
public abstract class ProfileBannerBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBannerContent;

  @NonNull
  public final android.widget.ImageView ivBannerMark;

  @NonNull
  public final android.widget.ImageView ivBannerIcon;

  @NonNull
  public final android.widget.ImageView ivBannerCover;

  @NonNull
  public final android.widget.ImageView ivBannerLevel;

  @NonNull
  public final android.widget.ImageView ivBannerFlag;

  @NonNull
  public final android.widget.TextView tvBannerTag;

  @NonNull
  public final android.widget.ImageView ivBannerBadge;

  @NonNull
  public final android.widget.LinearLayout llBannerBottom;

  @NonNull
  public final android.widget.LinearLayout llBannerStats;

  @NonNull
  public final android.widget.LinearLayout llBannerInfo;

  @NonNull
  public final android.widget.LinearLayout llBannerTop;

  @NonNull
  public final com.core.uikit.view.room.UiKitAvatarView avatarView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView logoImage;

  @NonNull
  public final com.core.uikit.view.UiKitWaveView waveView;

  @NonNull
  public final android.widget.TextView tvBannerCount;

  @NonNull
  public final android.widget.TextView tvBannerInfo;

  @NonNull
  public final android.widget.TextView tvBannerDesc;

  @NonNull
  public final android.widget.TextView tvBannerLabel;

  @NonNull
  public final android.widget.TextView tvBannerName;

  @NonNull
  public final android.view.View bannerDividerLeft;

  @NonNull
  public final android.view.View bannerDividerRight;

  @NonNull
  public final android.widget.FrameLayout flBannerSlot;

  @NonNull
  public final android.view.View bannerLine;

  protected ProfileBannerBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootContainer,
      androidx.constraintlayout.widget.ConstraintLayout clBannerContent,
      android.widget.ImageView ivBannerMark,
      android.widget.ImageView ivBannerIcon,
      android.widget.ImageView ivBannerCover,
      android.widget.ImageView ivBannerLevel,
      android.widget.ImageView ivBannerFlag,
      android.widget.TextView tvBannerTag,
      android.widget.ImageView ivBannerBadge,
      android.widget.LinearLayout llBannerBottom,
      android.widget.LinearLayout llBannerStats,
      android.widget.LinearLayout llBannerInfo,
      android.widget.LinearLayout llBannerTop,
      com.core.uikit.view.room.UiKitAvatarView avatarView,
      com.google.android.material.imageview.ShapeableImageView logoImage,
      com.core.uikit.view.UiKitWaveView waveView,
      android.widget.TextView tvBannerCount,
      android.widget.TextView tvBannerInfo,
      android.widget.TextView tvBannerDesc,
      android.widget.TextView tvBannerLabel,
      android.widget.TextView tvBannerName,
      android.view.View bannerDividerLeft,
      android.view.View bannerDividerRight,
      android.widget.FrameLayout flBannerSlot,
      android.view.View bannerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.clBannerContent = clBannerContent;
    this.ivBannerMark = ivBannerMark;
    this.ivBannerIcon = ivBannerIcon;
    this.ivBannerCover = ivBannerCover;
    this.ivBannerLevel = ivBannerLevel;
    this.ivBannerFlag = ivBannerFlag;
    this.tvBannerTag = tvBannerTag;
    this.ivBannerBadge = ivBannerBadge;
    this.llBannerBottom = llBannerBottom;
    this.llBannerStats = llBannerStats;
    this.llBannerInfo = llBannerInfo;
    this.llBannerTop = llBannerTop;
    this.avatarView = avatarView;
    this.logoImage = logoImage;
    this.waveView = waveView;
    this.tvBannerCount = tvBannerCount;
    this.tvBannerInfo = tvBannerInfo;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerLabel = tvBannerLabel;
    this.tvBannerName = tvBannerName;
    this.bannerDividerLeft = bannerDividerLeft;
    this.bannerDividerRight = bannerDividerRight;
    this.flBannerSlot = flBannerSlot;
    this.bannerLine = bannerLine;
  }

  @NonNull
  public static ProfileBannerBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBannerBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileBannerBase>inflateInternal(inflater, app.party.room.LayoutRes.party_live_room_seat_item, root, attachToRoot, component);
  }
}
