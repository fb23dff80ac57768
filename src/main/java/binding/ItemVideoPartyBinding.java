/*
 * Declares the sixteen typed view fields of the live_video_list_party_item layout, plus static
 * inflate entry points that produce the concrete binding registered for that layout. The field
 * names, types and order are the same as in ItemVideoListBinding, so code that fills one can fill
 * the other field by field. A subclass supplies the views through the protected constructor, and
 * the inflate overloads chain down to ViewDataBinding.inflateInternal with the default
 * DataBindingComponent.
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
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the live_video_list_party_item layout; LiveVideoListPartyItemBinding binds them.
 */
public abstract class ItemVideoPartyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTextureContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFreeBadge;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final UiKitSVGAImageView svgaLive;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNationFlag;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  /**
   * The arguments are positional: eleven TextViews and four ImageViews share types, so a wrong
   * order still compiles but binds views to the wrong fields.
   */
  protected ItemVideoPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTextureContainer,
      ImageView ivAvatar,
      ImageView ivCall,
      ImageView ivFreeBadge,
      ImageView ivRank,
      ConstraintLayout layoutLive,
      UiKitSVGAImageView svgaLive,
      TextView tvAudience,
      TextView tvCountdown,
      TextView tvLanguage,
      TextView tvLocation,
      TextView tvNationFlag,
      TextView tvNickname,
      TextView tvPrice,
      TextView tvStatus,
      TextView tvTag) {
    // The superclass receives _localFieldCount before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTextureContainer = flTextureContainer;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivFreeBadge = ivFreeBadge;
    this.ivRank = ivRank;
    this.layoutLive = layoutLive;
    this.svgaLive = svgaLive;
    this.tvAudience = tvAudience;
    this.tvCountdown = tvCountdown;
    this.tvLanguage = tvLanguage;
    this.tvLocation = tvLocation;
    this.tvNationFlag = tvNationFlag;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemVideoPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates live_video_list_party_item rather than live_video_list_item, and returns its
    // registered binding typed as this class.
    return ViewDataBinding.<ItemVideoPartyBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_video_list_party_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }
}
