/*
 * Binds a cp_live_fragment layout: a FrameLayout root and seven children, typed as LiveRoomBgView,
 * LiveClearScreenLayout, CpRoomSeatView, CpLiveTopView, LiveFloatParentView, LiveCleanShowView and
 * UiKitLoadingView. inflate inflates the layout, attaches it by hand when asked, and passes the
 * root to bind. bind resolves each id in order and throws NullPointerException for the first one
 * it cannot find, so a returned binding has every field set.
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
import com.core.uikit.view.UiKitLoadingView;
import com.zaldanor.evbero.cp.view.CpLiveTopView;
import com.zaldanor.evbero.cp.view.CpRoomSeatView;
import com.zaldanor.evbero.view.LiveRoomBgView;
import com.zaldanor.evbero.view.clearlayout.LiveCleanShowView;
import com.zaldanor.evbero.view.clearlayout.LiveClearScreenLayout;
import com.zaldanor.evbero.view.floatview.LiveFloatParentView;

/**
 * Views of the cp_live_fragment layout.
 */
public final class CpLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike CpCreateBinding, where bgView is the root itself, here bgView is a LiveRoomBgView child
   * found by id under the root.
   */
  @NonNull
  public final LiveRoomBgView bgView;

  @NonNull
  public final LiveClearScreenLayout clearLayout;

  /**
   * Uses the same R.id.seatView that AltSeatItemBinding looks up, but cast to CpRoomSeatView. The
   * shared id causes no clash because each bind searches only under its own root.
   */
  @NonNull
  public final CpRoomSeatView seatView;

  @NonNull
  public final CpLiveTopView topView;

  @NonNull
  public final LiveFloatParentView floatView;

  @NonNull
  public final LiveCleanShowView cleanShowView;

  @NonNull
  public final UiKitLoadingView loadingView;

  private CpLiveFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LiveRoomBgView bgView,
      @NonNull LiveClearScreenLayout clearLayout,
      @NonNull CpRoomSeatView seatView,
      @NonNull CpLiveTopView topView,
      @NonNull LiveFloatParentView floatView,
      @NonNull LiveCleanShowView cleanShowView,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clearLayout = clearLayout;
    this.seatView = seatView;
    this.topView = topView;
    this.floatView = floatView;
    this.cleanShowView = cleanShowView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(com.zaldanor.R.layout.cp_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLiveFragmentBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's id, and the message is built from it.
    int id;
    missingId: {
      id = com.zaldanor.R.id.bgView;
      LiveRoomBgView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clearLayout;
      LiveClearScreenLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.seatView;
      CpRoomSeatView seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.topView;
      CpLiveTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.floatView;
      LiveFloatParentView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cleanShowView;
      LiveCleanShowView cleanShowView = ViewBindings.findChildViewById(rootView, id);
      if (cleanShowView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Each of the seven children has a
      // distinct type, so a swap here would not compile.
      return new CpLiveFragmentBinding((FrameLayout) rootView, bgView, clearLayout, seatView, topView, floatView, cleanShowView, loadingView);
    }
    // Resolves the numeric id to its full resource name for the message; for example, a missing
    // floatView gives a name ending in id/floatView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
