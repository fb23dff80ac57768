/*
 * Declares the typed view fields of the oioi_live_video_list_item layout, plus static inflate
 * entry points that produce the concrete binding registered for that layout. A subclass passes all
 * twelve views to the protected constructor, which stores each one unchanged. The one-argument
 * inflate calls the three-argument form with a null parent and no attach, and that form adds the
 * default DataBindingComponent before calling the four-argument form, which hands off to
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

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the oioi_live_video_list_item layout; OioiLiveVideoListItemBinding binds them.
 */
public abstract class ItemOiOiVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ConstraintLayout layoutLiveTag;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final UiKitSVGAImageView svgaLive;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPrice;

  protected ItemOiOiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction,
      ImageView ivAvatar,
      ImageView ivFree,
      ConstraintLayout layoutLiveTag,
      RecyclerView rvAlbums,
      UiKitSVGAImageView svgaLive,
      TextView tvLanguage,
      TextView tvLiveTag,
      TextView tvNation,
      TextView tvNickname,
      TextView tvOnlineStatus,
      TextView tvPrice) {
    // _localFieldCount goes to ViewDataBinding first. The view arguments are positional, and eight
    // of them are TextViews, so a swapped order still compiles but binds the wrong text views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.ivFree = ivFree;
    this.layoutLiveTag = layoutLiveTag;
    this.rvAlbums = rvAlbums;
    this.svgaLive = svgaLive;
    this.tvLanguage = tvLanguage;
    this.tvLiveTag = tvLiveTag;
    this.tvNation = tvNation;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemOiOiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOiOiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for oioi_live_video_list_item, typed as this class.
    return ViewDataBinding.<ItemOiOiVideoBinding>inflateInternal(inflater, com.zaldanor.R.layout.oioi_live_video_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOiOiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }
}
