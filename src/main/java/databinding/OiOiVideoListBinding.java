/*
 * Declares the data-binding base for the oioi_live_video_list_fragment layout. It holds twenty-two
 * public final view references, which the constructor assigns once, and it has no bind method of
 * its own. Every inflate overload funnels into ViewDataBinding.inflateInternal, which inflates the
 * layout and returns the concrete binding object for it. The one- and three-argument forms use
 * DataBindingUtil's default component, while the deprecated four-argument form lets the caller
 * supply one.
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
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the oioi_live_video_list_fragment layout; OioiLiveVideoListFragmentBinding binds them.
 */
public abstract class OiOiVideoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView momentTab;

  @NonNull
  public final View tabSpacer;

  @NonNull
  public final TextView partyTab;

  @NonNull
  public final FrameLayout groupMatchCard;

  @NonNull
  public final View matchButtonBg;

  @NonNull
  public final LinearLayout matchButton;

  @NonNull
  public final ImageView ivMatchAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchCardCount;

  @NonNull
  public final ImageView ivMatching;

  @NonNull
  public final View svipMatchingBg;

  @NonNull
  public final UiKitSVGAImageView svgaMatchCall;

  @NonNull
  public final UiKitSVGAImageView svgaSvipMatching;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvEmptyAction;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * A concrete subclass calls this with views it has already located. The first three arguments go
   * straight to ViewDataBinding, where _localFieldCount is the number of observable local fields
   * the base class tracks. Each view argument is stored unchanged, so a null passed in here stays
   * null despite the NonNull annotations on the fields.
   */
  protected OiOiVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabLayout,
      TextView momentTab,
      View tabSpacer,
      TextView partyTab,
      FrameLayout groupMatchCard,
      View matchButtonBg,
      LinearLayout matchButton,
      ImageView ivMatchAvatar,
      ImageView ivUserAvatar,
      TextView tvMatch,
      TextView tvMatchCardCount,
      ImageView ivMatching,
      View svipMatchingBg,
      UiKitSVGAImageView svgaMatchCall,
      UiKitSVGAImageView svgaSvipMatching,
      UiKitRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      ImageView ivEmpty,
      TextView tvEmptyTip,
      TextView tvEmptyAction,
      FrameLayout actionButton,
      UiKitLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.momentTab = momentTab;
    this.tabSpacer = tabSpacer;
    this.partyTab = partyTab;
    this.groupMatchCard = groupMatchCard;
    this.matchButtonBg = matchButtonBg;
    this.matchButton = matchButton;
    this.ivMatchAvatar = ivMatchAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.tvMatch = tvMatch;
    this.tvMatchCardCount = tvMatchCardCount;
    this.ivMatching = ivMatching;
    this.svipMatchingBg = svipMatchingBg;
    this.svgaMatchCall = svgaMatchCall;
    this.svgaSvipMatching = svgaSvipMatching;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.ivEmpty = ivEmpty;
    this.tvEmptyTip = tvEmptyTip;
    this.tvEmptyAction = tvEmptyAction;
    this.actionButton = actionButton;
    this.loadingView = loadingView;
  }

  @NonNull
  public static OiOiVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, so every binding inflated through this
    // path shares whatever component was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OiOiVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is handed to the inflation itself instead of
    // being handled by a separate addView. The result is typed as this abstract class, while the
    // runtime object is the concrete binding generated for the layout.
    return ViewDataBinding.<OiOiVideoListBinding>inflateInternal(inflater, com.zaldanor.R.layout.oioi_live_video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OiOiVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false returns a detached view that has no parent layout
    // params.
    return inflate(inflater, null, false);
  }
}
