/*
 * Declares the data-binding base for the member_backpack_new_fragment layout: sixteen public final
 * view references, filled once by the constructor, plus static factories that inflate the layout.
 * Unlike the ViewBinding classes beside it, this type extends ViewDataBinding and is abstract, so
 * every inflate call goes through ViewDataBinding.inflateInternal, which returns the concrete
 * binding the data-binding runtime maps to the layout. The two- and three-argument inflate
 * overloads pass DataBindingUtil's default component, so only the deprecated overload lets a
 * caller supply another.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.core.uikit.view.UiKitSVGAImageView;
import com.core.uikit.view.room.UiKitAvatarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the member_backpack_new_fragment layout; MemberBackpackNewFragmentBinding binds them.
 */
public abstract class BackPackBinding extends ViewDataBinding {
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout carEffectLayout;

  @NonNull
  public final UiKitSVGAImageView carSvgaView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView entranceBannerImage;

  @NonNull
  public final ConstraintLayout entranceBannerLayout;

  @NonNull
  public final UiKitSVGAImageView entranceBannerSvga;

  @NonNull
  public final TextView entranceNameText;

  @NonNull
  public final TextView expireLabel;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView propsImage;

  @NonNull
  public final TextView useButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so only subclasses construct it; _localFieldCount goes to ViewDataBinding, which
   * sizes its per-field observer storage from it.
   */
  protected BackPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitAvatarView avatarView,
      ImageView backButton,
      ConstraintLayout bottomLayout,
      FrameLayout carEffectLayout,
      UiKitSVGAImageView carSvgaView,
      TextView descText,
      ImageView entranceBannerImage,
      ConstraintLayout entranceBannerLayout,
      UiKitSVGAImageView entranceBannerSvga,
      TextView entranceNameText,
      TextView expireLabel,
      TextView expireText,
      MagicIndicator magicIndicator,
      ImageView propsImage,
      TextView useButton,
      ViewPager viewPager) {
    // Java requires super first, so the view fields are assigned only after the base binding holds
    // its root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.carEffectLayout = carEffectLayout;
    this.carSvgaView = carSvgaView;
    this.descText = descText;
    this.entranceBannerImage = entranceBannerImage;
    this.entranceBannerLayout = entranceBannerLayout;
    this.entranceBannerSvga = entranceBannerSvga;
    this.entranceNameText = entranceNameText;
    this.expireLabel = expireLabel;
    this.expireText = expireText;
    this.magicIndicator = magicIndicator;
    this.propsImage = propsImage;
    this.useButton = useButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BackPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, container, false) becomes inflateInternal(inflater,
    // member_backpack_new_fragment, container, false, default component) and returns a binding
    // whose root is not attached to container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic return to this class;
    // attachToRoot goes straight to the inflater rather than to a separate addView.
    return ViewDataBinding.<BackPackBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_backpack_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BackPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }
}
