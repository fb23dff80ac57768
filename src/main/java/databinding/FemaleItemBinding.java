/*
 * Binds the female_item card: a ViewPager2 player, a RecyclerView bar, previous and next views, a
 * detail row with nickname, nation, online, badge and mark views, a video cover and a like image.
 * Either inflate overload produces the tree and passes it to bind. bind resolves all twelve
 * children by id in field order and stops at the first one absent, reporting it. Otherwise it
 * wraps the twelve views together with the CardView root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the female_item layout.
 */
public final class FemaleItemBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewPager2 vp2Player;

  @NonNull
  public final RecyclerView rvBar;

  /**
   * prevView and nextView are typed as plain View, so any view class with those ids satisfies
   * bind.
   */
  @NonNull
  public final View prevView;

  @NonNull
  public final View nextView;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View onlineView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView markView;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView mediaPlayLike;

  private FemaleItemBinding(@NonNull CardView rootView,
      @NonNull ViewPager2 vp2Player,
      @NonNull RecyclerView rvBar,
      @NonNull View prevView,
      @NonNull View nextView,
      @NonNull LinearLayout detailView,
      @NonNull TextView tvNickname,
      @NonNull View onlineView,
      @NonNull ImageView badgeView,
      @NonNull ImageView markView,
      @NonNull TextView tvNation,
      @NonNull ImageView videoCover,
      @NonNull ImageView mediaPlayLike) {
    this.rootView = rootView;
    this.vp2Player = vp2Player;
    this.rvBar = rvBar;
    this.prevView = prevView;
    this.nextView = nextView;
    this.detailView = detailView;
    this.tvNickname = tvNickname;
    this.onlineView = onlineView;
    this.badgeView = badgeView;
    this.markView = markView;
    this.tvNation = tvNation;
    this.videoCover = videoCover;
    this.mediaPlayLike = mediaPlayLike;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FemaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FemaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater builds layout params from parent without adding the root, and the add below
    // happens only on request. parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(com.zaldanor.R.layout.female_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FemaleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // returned null. For example, if badgeView is missing, the seven lookups before it succeed,
    // the message names badgeView and the last four are never tried.
    missingId: {
      id = com.zaldanor.R.id.vp2Player;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null instead of throwing when the id is absent.
      ViewPager2 vp2Player = ViewBindings.findChildViewById(rootView, id);
      if (vp2Player == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvBar;
      RecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.prevView;
      View prevView = ViewBindings.findChildViewById(rootView, id);
      if (prevView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nextView;
      View nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.markView;
      ImageView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.mediaPlayLike;
      ImageView mediaPlayLike = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayLike == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new FemaleItemBinding((CardView) rootView, vp2Player, rvBar, prevView, nextView, detailView, tvNickname, onlineView, badgeView, markView, tvNation, videoCover, mediaPlayLike);
    }
    // The missing-view path ends in a NullPointerException carrying the resource name, so a
    // mismatch between layout and ids surfaces at bind time rather than at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
