/*
 * Declares eighteen typed view fields for the live_tab_video_list_fragment layout and the static
 * inflate entry points that create the concrete binding. A subclass supplies every view through
 * the protected constructor, which stores each one unchanged. Inflation goes through a chain of
 * overloads: the one-argument form calls the three-argument form with a null parent and no attach,
 * the three-argument form adds the default DataBindingComponent, and the four-argument form hands
 * the layout resource to ViewDataBinding.inflateInternal.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;
import com.core.common.norvitra.EvbeRoGameBannerView;
import com.core.uikit.view.UiKitSVGAImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the live_tab_video_list_fragment layout; LiveTabVideoListFragmentBinding binds them.
 */
public abstract class FragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EvbeRoGameBannerView bannerView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once, so hiding
   * groupTask affects several views, not one.
   */
  @NonNull
  public final Group groupTask;

  @NonNull
  public final TextView tvFreeDiamonds;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewNotificationDot;

  @NonNull
  public final ConstraintLayout layoutMatch;

  @NonNull
  public final View viewMatchBg;

  @NonNull
  public final TextView tvMatchPrice;

  @NonNull
  public final ImageView ivMatchCard;

  @NonNull
  public final TextView tvMatchCardCount;

  /**
   * Like groupTask, this is a Group, and its visibility applies to all views it references.
   */
  @NonNull
  public final Group groupMatchCard;

  @NonNull
  public final UiKitSVGAImageView svgaMatchAvatars;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutSvipMatching;

  @NonNull
  public final UiKitSVGAImageView svgaSvipMatching;

  /**
   * The arguments are positional, and several share a type (ImageView, TextView, Group, View), so
   * passing two of them in swapped order still compiles but binds the wrong views to the fields.
   */
  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator,
      ViewPager viewPager,
      EvbeRoGameBannerView bannerView,
      Group groupTask,
      TextView tvFreeDiamonds,
      TextView tvPublish,
      ImageView ivNotification,
      View viewNotificationDot,
      ConstraintLayout layoutMatch,
      View viewMatchBg,
      TextView tvMatchPrice,
      ImageView ivMatchCard,
      TextView tvMatchCardCount,
      Group groupMatchCard,
      UiKitSVGAImageView svgaMatchAvatars,
      ImageView ivAvatar,
      FrameLayout layoutSvipMatching,
      UiKitSVGAImageView svgaSvipMatching) {
    // _localFieldCount sizes the superclass's tracking of observable fields; the views are
    // assigned after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.bannerView = bannerView;
    this.groupTask = groupTask;
    this.tvFreeDiamonds = tvFreeDiamonds;
    this.tvPublish = tvPublish;
    this.ivNotification = ivNotification;
    this.viewNotificationDot = viewNotificationDot;
    this.layoutMatch = layoutMatch;
    this.viewMatchBg = viewMatchBg;
    this.tvMatchPrice = tvMatchPrice;
    this.ivMatchCard = ivMatchCard;
    this.tvMatchCardCount = tvMatchCardCount;
    this.groupMatchCard = groupMatchCard;
    this.svgaMatchAvatars = svgaMatchAvatars;
    this.ivAvatar = ivAvatar;
    this.layoutSvipMatching = layoutSvipMatching;
    this.svgaSvipMatching = svgaSvipMatching;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates live_tab_video_list_fragment and returns the binding registered for it, typed as
    // FragmentBinding.
    return ViewDataBinding.<FragmentBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_tab_video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }
}
