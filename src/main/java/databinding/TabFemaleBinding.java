/*
 * Exposes the seventeen child views of the tab_female layout under a ConstraintLayout root, typed
 * as platform, uikit, preview and card-list views. Callers inflate through either inflate
 * overload, or call bind on a tree they already have. bind is the only place the private
 * constructor is reached. It succeeds only when every one of the seventeen ids is found, so a
 * binding never holds a null view. The fields are final and set once, and the binding keeps no
 * state beyond these references.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.UiKitWaveView;
import com.core.uikit.view.statepage.MultiStateContainer;
import com.quararo.common.ui.LiveSmallPreviewView;
import com.quararo.swipe.cardv2.CardRecyclerView;

/**
 * Views of the tab_female layout.
 */
public final class TabFemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewFlipper vfMatch;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final UiKitSVGAImageView svgaAvatar;

  @NonNull
  public final UiKitWaveView waveView;

  @NonNull
  public final FrameLayout randomMatch;

  @NonNull
  public final MultiStateContainer stateLayout;

  @NonNull
  public final CardRecyclerView femaleRv;

  /**
   * Typed as a plain View, so any kind of view carrying the placeholderView id satisfies bind.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final LinearLayout noMemberView;

  @NonNull
  public final TextView noMemberDesc;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LiveSmallPreviewView llLiveSmall;

  @NonNull
  public final FrameLayout goFemale;

  @NonNull
  public final ImageView swipeHandTac;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * The parameters match the fields one to one. Several share a type (four ImageViews, two
   * FrameLayouts, two TextViews), so the compiler cannot catch arguments passed in the wrong
   * order.
   */
  private TabFemaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ViewFlipper vfMatch,
      @NonNull ImageView ivHead,
      @NonNull UiKitSVGAImageView svgaAvatar,
      @NonNull UiKitWaveView waveView,
      @NonNull FrameLayout randomMatch,
      @NonNull MultiStateContainer stateLayout,
      @NonNull CardRecyclerView femaleRv,
      @NonNull View placeholderView,
      @NonNull LinearLayout noMemberView,
      @NonNull TextView noMemberDesc,
      @NonNull ImageView ivDislike,
      @NonNull ImageView ivLike,
      @NonNull LiveSmallPreviewView llLiveSmall,
      @NonNull FrameLayout goFemale,
      @NonNull ImageView swipeHandTac,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vfMatch = vfMatch;
    this.ivHead = ivHead;
    this.svgaAvatar = svgaAvatar;
    this.waveView = waveView;
    this.randomMatch = randomMatch;
    this.stateLayout = stateLayout;
    this.femaleRv = femaleRv;
    this.placeholderView = placeholderView;
    this.noMemberView = noMemberView;
    this.noMemberDesc = noMemberDesc;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.llLiveSmall = llLiveSmall;
    this.goFemale = goFemale;
    this.swipeHandTac = swipeHandTac;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, not the parent,
    // and bind receives the ConstraintLayout itself.
    View root = inflater.inflate(com.zaldanor.R.layout.tab_female, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps a single code path for both attach choices. A
      // true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFemaleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value is still readable after a break.
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out at once, so the
    // ids after it are never searched. For example, if stateLayout is absent, id ends as
    // stateLayout's id, femaleRv and the rest are skipped, and the exception names stateLayout.
    missingId: {
      // The lookups run in the same order as the constructor parameters. Adding a view means
      // adding a field, a parameter, a lookup here and an argument in the return statement.
      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vfMatch;
      ViewFlipper vfMatch = ViewBindings.findChildViewById(rootView, id);
      if (vfMatch == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaAvatar;
      UiKitSVGAImageView svgaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.waveView;
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.randomMatch;
      FrameLayout randomMatch = ViewBindings.findChildViewById(rootView, id);
      if (randomMatch == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.stateLayout;
      MultiStateContainer stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.femaleRv;
      CardRecyclerView femaleRv = ViewBindings.findChildViewById(rootView, id);
      if (femaleRv == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.placeholderView;
      // No cast narrower than View is needed for this view, so the lookup cannot fail on type.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.noMemberView;
      LinearLayout noMemberView = ViewBindings.findChildViewById(rootView, id);
      if (noMemberView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.noMemberDesc;
      TextView noMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (noMemberDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivDislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.llLiveSmall;
      LiveSmallPreviewView llLiveSmall = ViewBindings.findChildViewById(rootView, id);
      if (llLiveSmall == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.goFemale;
      FrameLayout goFemale = ViewBindings.findChildViewById(rootView, id);
      if (goFemale == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.swipeHandTac;
      ImageView swipeHandTac = ViewBindings.findChildViewById(rootView, id);
      if (swipeHandTac == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      // This is the last required id. Past this check, all seventeen references are non-null.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The argument
      // order must match the constructor exactly, because same-typed views swapped here would
      // compile but bind the wrong widgets.
      return new TabFemaleBinding((ConstraintLayout) rootView, tvTitle, vfMatch, ivHead, svgaAvatar, waveView, randomMatch, stateLayout, femaleRv, placeholderView, noMemberView, noMemberDesc, ivDislike, ivLike, llLiveSmall, goFemale, swipeHandTac, loadingView);
    }
    // Only reached when some lookup returned null. The resource name replaces the bare integer id
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
