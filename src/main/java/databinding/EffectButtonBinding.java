/*
 * Binds the views of the effect_button layout, which is inflated straight into a caller-supplied
 * parent instead of as a separate root. inflate adds the layout to parent and then binds against
 * parent itself, so the parent becomes the binding's root and must be a RelativeLayout. bind finds
 * four required children and throws naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the effect_button layout.
 */
public final class EffectButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final UiKitSVGAImageView customSvgaImageView;

  @NonNull
  public final ImageView ivButtonBg;

  @NonNull
  public final ImageView ivButtonIcon;

  private EffectButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout customContainer,
      @NonNull UiKitSVGAImageView customSvgaImageView,
      @NonNull ImageView ivButtonBg,
      @NonNull ImageView ivButtonIcon) {
    this.rootView = rootView;
    this.customContainer = customContainer;
    this.customSvgaImageView = customSvgaImageView;
    this.ivButtonBg = ivButtonBg;
    this.ivButtonIcon = ivButtonIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception naming the parameter, since this inflate
    // has no detached mode.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the return value is not
    // needed and parent is bound directly.
    inflater.inflate(com.zaldanor.R.layout.effect_button, parent);
    return bind(parent);
  }

  @NonNull
  public static EffectButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run customContainer, customSvgaImageView, ivButtonBg, ivButtonIcon; the first
      // absent one breaks out and is named in the exception.
      id = com.zaldanor.R.id.customContainer;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.customSvgaImageView;
      UiKitSVGAImageView customSvgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (customSvgaImageView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivButtonBg;
      ImageView ivButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonBg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivButtonIcon;
      ImageView ivButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      // When called from inflate, rootView is the parent passed there, so this cast throws a
      // ClassCastException unless that parent is a RelativeLayout.
      return new EffectButtonBinding((RelativeLayout) rootView, customContainer, customSvgaImageView, ivButtonBg, ivButtonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
