/*
 * Gives typed access to the twenty-three child views of a live_room_barrage_view layout and its
 * ConstraintLayout root, so callers use fields instead of repeated id lookups. inflate inflates
 * the layout, optionally appends it to a parent, and passes the root to bind. bind resolves every
 * id in a fixed order and then either calls the private constructor with all the views or throws.
 * A binding made this way never holds a null field, because bind stops at the first id it cannot
 * find.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zaldanor.evbero.view.CircleProgressView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views of the live_room_barrage_view layout.
 */
public final class BarrageViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts it to ConstraintLayout, so a root
   * of another class fails with ClassCastException, and only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * A BannerViewPager from the com.zhpan.bannerview package, while gameBanner is a Banner from
   * com.youth.banner. The view under this id must be of this class, or the assignment in bind
   * fails its cast.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final FrameLayout gameLayout;

  @NonNull
  public final Banner gameBanner;

  @NonNull
  public final CircleIndicator gameIndicator;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View gameBannerMask;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final CircleProgressView taskProgress;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivTaskDone;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskAward;

  /**
   * bind sets no adapter or layout manager here; the binding only hands out the view.
   */
  @NonNull
  public final RecyclerView msgList;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final ImageView ivGameBox;

  /**
   * Like gameBannerMask, typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View applyMicDot;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView ivCallOnline;

  private BarrageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLayout,
      @NonNull BannerViewPager bannerView,
      @NonNull FrameLayout gameLayout,
      @NonNull Banner gameBanner,
      @NonNull CircleIndicator gameIndicator,
      @NonNull View gameBannerMask,
      @NonNull LinearLayout taskLayout,
      @NonNull CircleProgressView taskProgress,
      @NonNull ImageView ivTaskIcon,
      @NonNull ImageView ivTaskDone,
      @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskAward,
      @NonNull RecyclerView msgList,
      @NonNull TextView tvNewMessage,
      @NonNull TextView tvInput,
      @NonNull ImageView ivMic,
      @NonNull ImageView ivMessage,
      @NonNull TextView tvUnreadCount,
      @NonNull ImageView ivGameBox,
      @NonNull View applyMicDot,
      @NonNull ImageView ivGift,
      @NonNull ImageView btnCall,
      @NonNull ImageView ivCallOnline) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.gameLayout = gameLayout;
    this.gameBanner = gameBanner;
    this.gameIndicator = gameIndicator;
    this.gameBannerMask = gameBannerMask;
    this.taskLayout = taskLayout;
    this.taskProgress = taskProgress;
    this.ivTaskIcon = ivTaskIcon;
    this.ivTaskDone = ivTaskDone;
    this.tvTaskName = tvTaskName;
    this.tvTaskAward = tvTaskAward;
    this.msgList = msgList;
    this.tvNewMessage = tvNewMessage;
    this.tvInput = tvInput;
    this.ivMic = ivMic;
    this.ivMessage = ivMessage;
    this.tvUnreadCount = tvUnreadCount;
    this.ivGameBox = ivGameBox;
    this.applyMicDot = applyMicDot;
    this.ivGift = ivGift;
    this.btnCall = btnCall;
    this.ivCallOnline = ivCallOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; false keeps the inflater from
    // attaching it, and the branch below does that when asked.
    View root = inflater.inflate(com.zaldanor.R.layout.live_room_barrage_view, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child. This dereferences parent, so attachToParent
      // must only be true with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageViewBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the view that was missing.
    int id;
    // Every lookup leaves this block on null. Control reaches the return only when all
    // twenty-three lookups succeed, so a partial binding is never built.
    missingId: {
      id = com.zaldanor.R.id.bannerLayout;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself. Its generic result is cast to the declared type, so a view of the wrong class
      // under this id throws ClassCastException rather than taking the missing-id path.
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameLayout;
      FrameLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameBanner;
      Banner gameBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameBanner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameIndicator;
      CircleIndicator gameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gameIndicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameBannerMask;
      View gameBannerMask = ViewBindings.findChildViewById(rootView, id);
      if (gameBannerMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.taskLayout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.taskProgress;
      CircleProgressView taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivTaskDone;
      ImageView ivTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDone == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTaskAward;
      TextView tvTaskAward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAward == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.msgList;
      RecyclerView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNewMessage;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several are absent. For example, if both
      // tvInput and ivGift are missing, the break happens here and the message names tvInput.
      id = com.zaldanor.R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGameBox;
      ImageView ivGameBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.applyMicDot;
      View applyMicDot = ViewBindings.findChildViewById(rootView, id);
      if (applyMicDot == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivCallOnline;
      ImageView ivCallOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivCallOnline == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Eight are ImageViews and five are
      // TextViews, so swapping two of the same type still compiles but binds the wrong views.
      return new BarrageViewBinding((ConstraintLayout) rootView, bannerLayout, bannerView, gameLayout, gameBanner, gameIndicator, gameBannerMask, taskLayout, taskProgress, ivTaskIcon, ivTaskDone, tvTaskName, tvTaskAward, msgList, tvNewMessage, tvInput, ivMic, ivMessage, tvUnreadCount, ivGameBox, applyMicDot, ivGift, btnCall, ivCallOnline);
    }
    // getResourceName turns the numeric id into its full package:id/entry name. If msgList were
    // absent, the message would end in id/msgList.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so a caller of bind or inflate gets a complete binding or an
    // exception, never a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
