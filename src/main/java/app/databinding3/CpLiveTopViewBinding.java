/*
 * Binds a cp_live_top_view layout, keeping its root as a plain View together with eight typed
 * children: two TextViews, a LiveRoomTopAudienceView, a CpBoxLayout, a FrameLayout, a Banner, a
 * CircleIndicator and a LiveRoomBarrageView. inflate inflates the layout, adds it to the parent
 * when asked, and hands the root to bind. bind looks up each id in order and throws
 * NullPointerException naming the first one missing.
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
import android.widget.TextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zaldanor.evbero.cp.view.CpBoxLayout;
import com.zaldanor.evbero.view.LiveRoomBarrageView;
import com.zaldanor.evbero.view.LiveRoomTopAudienceView;

/**
 * Views of the cp_live_top_view layout.
 */
public final class CpLiveTopViewBinding implements ViewBinding {
  /**
   * Kept as View rather than a layout class, so bind needs no narrowing cast of the root.
   * findChildViewById finds nothing under a root that is not a ViewGroup, so such a root fails at
   * the first lookup with NullPointerException.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LiveRoomTopAudienceView audienceView;

  @NonNull
  public final CpBoxLayout boxLayout;

  @NonNull
  public final FrameLayout coupleBannerContainer;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicatorView;

  /**
   * Only the view under this id is held; nothing inside it is looked up by this binding.
   */
  @NonNull
  public final LiveRoomBarrageView barrageView;

  private CpLiveTopViewBinding(@NonNull View rootView,
      @NonNull TextView roomNameText,
      @NonNull TextView idText,
      @NonNull LiveRoomTopAudienceView audienceView,
      @NonNull CpBoxLayout boxLayout,
      @NonNull FrameLayout coupleBannerContainer,
      @NonNull Banner banner,
      @NonNull CircleIndicator indicatorView,
      @NonNull LiveRoomBarrageView barrageView) {
    this.rootView = rootView;
    this.roomNameText = roomNameText;
    this.idText = idText;
    this.audienceView = audienceView;
    this.boxLayout = boxLayout;
    this.coupleBannerContainer = coupleBannerContainer;
    this.banner = banner;
    this.indicatorView = indicatorView;
    this.barrageView = barrageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLiveTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLiveTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so layout params come from parent without attaching. The
    // branch below attaches by hand and requires a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.cp_live_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLiveTopViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return. For example, if banner is missing, id is
    // R.id.banner at the break and the message names it.
    missingId: {
      id = com.zaldanor.R.id.roomNameText;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.audienceView;
      LiveRoomTopAudienceView audienceView = ViewBindings.findChildViewById(rootView, id);
      if (audienceView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.boxLayout;
      CpBoxLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.coupleBannerContainer;
      FrameLayout coupleBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupleBannerContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.indicatorView;
      CircleIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.barrageView;
      LiveRoomBarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      // The cast to View changes nothing; the root passes through as given.
      return new CpLiveTopViewBinding((View) rootView, roomNameText, idText, audienceView, boxLayout, coupleBannerContainer, banner, indicatorView, barrageView);
    }
    // The name comes from id, which still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
