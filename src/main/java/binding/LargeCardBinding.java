/*
 * Declares the thirteen typed view fields of the com_live_video_item layout, plus static inflate
 * entry points that return the concrete binding registered for it. A subclass passes the views to
 * the protected constructor, which stores each one unchanged. The one-argument inflate calls the
 * three-argument form with a null parent and no attach, and that form adds the default
 * DataBindingComponent before calling the four-argument form, which hands off to
 * ViewDataBinding.inflateInternal.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the com_live_video_item layout; ComLiveVideoItemBinding binds them.
 */
public abstract class LargeCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout textureContainer;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nationFlag;

  @NonNull
  public final TextView systemLanguage;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final ImageView freeTag;

  @NonNull
  public final LinearLayout liveBadge;

  @NonNull
  public final TextView liveLabel;

  /**
   * Typed as UiKitSVGAImageView, the same view class the other list item bindings use for their
   * svgaLive field.
   */
  @NonNull
  public final UiKitSVGAImageView svga;

  /**
   * Typed as a plain View, so it offers only View methods such as click listeners without a cast.
   */
  @NonNull
  public final View clickArea;

  /**
   * The arguments are positional, and six of them are TextViews, so a swapped pair still compiles
   * but fills the wrong fields; the order here is not alphabetical.
   */
  protected LargeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout,
      ImageView avatar,
      FrameLayout textureContainer,
      TextView nickname,
      TextView nationFlag,
      TextView systemLanguage,
      TextView statusView,
      TextView tagView,
      ImageView freeTag,
      LinearLayout liveBadge,
      TextView liveLabel,
      UiKitSVGAImageView svga,
      View clickArea) {
    // _localFieldCount sizes the superclass's observable-field tracking before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.avatar = avatar;
    this.textureContainer = textureContainer;
    this.nickname = nickname;
    this.nationFlag = nationFlag;
    this.systemLanguage = systemLanguage;
    this.statusView = statusView;
    this.tagView = tagView;
    this.freeTag = freeTag;
    this.liveBadge = liveBadge;
    this.liveLabel = liveLabel;
    this.svga = svga;
    this.clickArea = clickArea;
  }

  @NonNull
  public static LargeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LargeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for com_live_video_item, typed as this class.
    return ViewDataBinding.<LargeCardBinding>inflateInternal(inflater, com.zaldanor.R.layout.com_live_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static LargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }
}
