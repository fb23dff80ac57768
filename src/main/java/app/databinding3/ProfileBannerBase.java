/*
 * Holds the twenty-five views of the live-room seat layout as public final fields, each assigned
 * once through a protected constructor that a concrete subclass calls with the views it has
 * located. Both inflate overloads end in inflateInternal with the seat layout resource. The object
 * returned is whichever binding the data binding mapper registers for that layout, cast to this
 * type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Views of the party seat item layout (party_live_room_seat_item); ProfileBannerBinding binds them. The fields carry the
 * names the seat view (EvbeRoSeatItemView) reads; the layout keeps its ids (ivBannerCover is the empty-seat image, ...).
 */
public abstract class ProfileBannerBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout seatRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topRankLayout;

  @NonNull
  public final android.widget.ImageView ivMicMute;

  @NonNull
  public final android.widget.ImageView ivFirstSeat;

  @NonNull
  public final android.widget.ImageView ivEmptySeat;

  @NonNull
  public final android.widget.ImageView ivWealthLevel;

  @NonNull
  public final android.widget.ImageView ivRoomAdmin;

  @NonNull
  public final android.widget.TextView tvMicNumber;

  @NonNull
  public final android.widget.ImageView ivVip;

  @NonNull
  public final android.widget.LinearLayout seatBottomLayout;

  @NonNull
  public final android.widget.LinearLayout giftCountLayout;

  @NonNull
  public final android.widget.LinearLayout videoInfoLayout;

  @NonNull
  public final android.widget.LinearLayout audioInfoLayout;

  /**
   * Typed as the UI kit's avatar view, so the view at this id in the layout must be that class or
   * a subclass of it.
   */
  @NonNull
  public final com.core.uikit.view.room.UiKitAvatarView avatarView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivTopRankerAvatar;

  @NonNull
  public final com.core.uikit.view.UiKitWaveView waveView;

  @NonNull
  public final android.widget.TextView tvGiftCount;

  @NonNull
  public final android.widget.TextView videoMenu;

  @NonNull
  public final android.widget.TextView tvVideoNickname;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvSeatNumber;

  /**
   * bottomDivider, rightDivider and blurView are typed as plain View, so any view class may sit at
   * those ids.
   */
  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final android.view.View rightDivider;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  @NonNull
  public final android.view.View blurView;

  /**
   * Arguments are taken by position, and six parameters are ImageView and six are TextView. A
   * caller that swaps two of the same type still compiles, and each of those fields then holds the
   * other's view.
   */
  protected ProfileBannerBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout seatRoot,
      androidx.constraintlayout.widget.ConstraintLayout topRankLayout,
      android.widget.ImageView ivMicMute,
      android.widget.ImageView ivFirstSeat,
      android.widget.ImageView ivEmptySeat,
      android.widget.ImageView ivWealthLevel,
      android.widget.ImageView ivRoomAdmin,
      android.widget.TextView tvMicNumber,
      android.widget.ImageView ivVip,
      android.widget.LinearLayout seatBottomLayout,
      android.widget.LinearLayout giftCountLayout,
      android.widget.LinearLayout videoInfoLayout,
      android.widget.LinearLayout audioInfoLayout,
      com.core.uikit.view.room.UiKitAvatarView avatarView,
      com.google.android.material.imageview.ShapeableImageView ivTopRankerAvatar,
      com.core.uikit.view.UiKitWaveView waveView,
      android.widget.TextView tvGiftCount,
      android.widget.TextView videoMenu,
      android.widget.TextView tvVideoNickname,
      android.widget.TextView tvNickname,
      android.widget.TextView tvSeatNumber,
      android.view.View bottomDivider,
      android.view.View rightDivider,
      android.widget.FrameLayout videoContainer,
      android.view.View blurView) {
    // _localFieldCount tells the base class how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.seatRoot = seatRoot;
    this.topRankLayout = topRankLayout;
    this.ivMicMute = ivMicMute;
    this.ivFirstSeat = ivFirstSeat;
    this.ivEmptySeat = ivEmptySeat;
    this.ivWealthLevel = ivWealthLevel;
    this.ivRoomAdmin = ivRoomAdmin;
    this.tvMicNumber = tvMicNumber;
    this.ivVip = ivVip;
    this.seatBottomLayout = seatBottomLayout;
    this.giftCountLayout = giftCountLayout;
    this.videoInfoLayout = videoInfoLayout;
    this.audioInfoLayout = audioInfoLayout;
    this.avatarView = avatarView;
    this.ivTopRankerAvatar = ivTopRankerAvatar;
    this.waveView = waveView;
    this.tvGiftCount = tvGiftCount;
    this.videoMenu = videoMenu;
    this.tvVideoNickname = tvVideoNickname;
    this.tvNickname = tvNickname;
    this.tvSeatNumber = tvSeatNumber;
    this.bottomDivider = bottomDivider;
    this.rightDivider = rightDivider;
    this.videoContainer = videoContainer;
    this.blurView = blurView;
  }

  @NonNull
  public static ProfileBannerBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app's default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBannerBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from app.party.room.LayoutRes rather than the app's R class.
    // inflateInternal inflates it through DataBindingUtil and casts the result to
    // ProfileBannerBase, so the layout must map to a subclass of this type.
    return ViewDataBinding.<ProfileBannerBase>inflateInternal(inflater, app.party.room.LayoutRes.party_live_room_seat_item, root, attachToRoot, component);
  }
}
