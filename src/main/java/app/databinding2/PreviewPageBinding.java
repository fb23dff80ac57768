/*
 * Holds final, typed references to the views of the preview page layout, and creates them by
 * inflating that layout through the data binding library. A concrete subclass finds the 42 views
 * and passes them to the constructor, which forwards the root and the local field count to
 * ViewDataBinding before storing each view. The three-argument inflate adds the default binding
 * component and forwards to the four-argument form. That form asks ViewDataBinding.inflateInternal
 * for the binding of LayoutRes.previewPage.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.log.LayoutRes;

import com.core.uikit.view.PreviewViewPager;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.stateview.StateRelativeLayout;
import com.core.uikit.view.stateview.StateTextView;
import com.quararo.common.ui.LiveSmallPreviewView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class PreviewPageBinding extends ViewDataBinding {
   /**
    * Like every view field here, this is set once in the constructor. The subclass supplies it by
    * array index; appBarLayout, for example, comes from bindings[2].
    */
   public final AppBarLayout appBarLayout;

   public final AppCompatImageView backImage;

   public final StateRelativeLayout contentState;

   public final StateRelativeLayout errorState;

   public final LinearLayout bottomBar;

   public final ConstraintLayout topPanel;

   /**
    * Filled from the view with id contentPanel (index 3 in the subclass's table), since no id
    * named midPanel is mapped there.
    */
   public final ConstraintLayout midPanel;

   public final ConstraintLayout bottomPanel;

   public final CoordinatorLayout coordinatorLayout;

   public final ImageButton closeButton;

   public final ImageView coverImage;

   public final ImageView avatarImage;

   public final ImageView shareImage;

   public final ImageButton moreButton;

   public final ImageView playIcon;

   public final ImageView likeIcon;

   public final ImageView giftIcon;

   public final LiveSmallPreviewView smallPreview;

   public final LinearLayout infoPanel;

   public final LinearLayout tagPanel;

   public final UiKitLoadingView loadingView;

   public final UiKitLoadingView refreshLoading;

   public final TextView titleText;

   public final TextView subtitleText;

   /**
    * The layout root. The subclass passes bindings[0], which mapBindings fills with the root view
    * instead of going through the id table.
    */
   public final RelativeLayout headerLayout;

   public final RecyclerView commentList;

   public final ShapeableImageView profileImage;

   public final UiKitSVGAImageView giftAnimation;

   public final UiKitSVGAImageView effectAnimation;

   public final TabLayout tabLayout;

   public final Toolbar toolbar;

   public final TextView nameText;

   public final TextView countText;

   public final StateTextView followButton;

   public final TextView priceText;

   public final TextView timeText;

   public final TextView descText;

   public final TextView levelText;

   public final TextView fansText;

   public final TextView likeCountText;

   public final PreviewViewPager previewPager;

   public final ViewPager mainPager;

   /**
    * Parameters follow the field order exactly. There are ten TextView, six ImageView, three
    * ConstraintLayout and two ImageButton parameters, so a misordered argument of the same type
    * still compiles and silently binds the wrong view.
    */
   public PreviewPageBinding(Object bindingComponent, View root, int localFieldCount,
         AppBarLayout appBarLayout, AppCompatImageView backImage, StateRelativeLayout contentState,
         StateRelativeLayout errorState, LinearLayout bottomBar, ConstraintLayout topPanel,
         ConstraintLayout midPanel, ConstraintLayout bottomPanel, CoordinatorLayout coordinatorLayout,
         ImageButton closeButton, ImageView coverImage, ImageView avatarImage, ImageView shareImage,
         ImageButton moreButton, ImageView playIcon, ImageView likeIcon, ImageView giftIcon,
         LiveSmallPreviewView smallPreview, LinearLayout infoPanel, LinearLayout tagPanel,
         UiKitLoadingView loadingView, UiKitLoadingView refreshLoading, TextView titleText,
         TextView subtitleText, RelativeLayout headerLayout, RecyclerView commentList,
         ShapeableImageView profileImage, UiKitSVGAImageView giftAnimation,
         UiKitSVGAImageView effectAnimation, TabLayout tabLayout, Toolbar toolbar, TextView nameText,
         TextView countText, StateTextView followButton, TextView priceText, TextView timeText,
         TextView descText, TextView levelText, TextView fansText, TextView likeCountText,
         PreviewViewPager previewPager, ViewPager mainPager) {
      // The local field count comes from the subclass, which passes 0 because nothing is observed.
      super(bindingComponent, root, localFieldCount);
      this.appBarLayout = appBarLayout;
      this.backImage = backImage;
      this.contentState = contentState;
      this.errorState = errorState;
      this.bottomBar = bottomBar;
      this.topPanel = topPanel;
      this.midPanel = midPanel;
      this.bottomPanel = bottomPanel;
      this.coordinatorLayout = coordinatorLayout;
      this.closeButton = closeButton;
      this.coverImage = coverImage;
      this.avatarImage = avatarImage;
      this.shareImage = shareImage;
      this.moreButton = moreButton;
      this.playIcon = playIcon;
      this.likeIcon = likeIcon;
      this.giftIcon = giftIcon;
      this.smallPreview = smallPreview;
      this.infoPanel = infoPanel;
      this.tagPanel = tagPanel;
      this.loadingView = loadingView;
      this.refreshLoading = refreshLoading;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.headerLayout = headerLayout;
      this.commentList = commentList;
      this.profileImage = profileImage;
      this.giftAnimation = giftAnimation;
      this.effectAnimation = effectAnimation;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.nameText = nameText;
      this.countText = countText;
      this.followButton = followButton;
      this.priceText = priceText;
      this.timeText = timeText;
      this.descText = descText;
      this.levelText = levelText;
      this.fansText = fansText;
      this.likeCountText = likeCountText;
      this.previewPager = previewPager;
      this.mainPager = mainPager;
  }

  @NonNull
  public static PreviewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever DataBindingUtil.setDefaultComponent last installed, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated view. The
    // returned object binds the inflated layout, not root.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.previewPage, root, attachToRoot, component);
  }
}
