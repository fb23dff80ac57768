/*
 * Binds the consume_level_upgrade layout: inflate builds the view tree, and bind looks up seven
 * required child views by id, failing fast when one is absent. The binding keeps the
 * ConstraintLayout root returned by getRoot and exposes the children, including a
 * UiKitSVGAImageView, as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the consume_level_upgrade layout.
 */
public final class ConsumeLevelUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnAction;

  @NonNull
  public final View clDialogContainer;

  @NonNull
  public final View clDialogMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ConsumeLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnAction,
      @NonNull View clDialogContainer,
      @NonNull View clDialogMain,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon,
      @NonNull UiKitSVGAImageView svgaView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clDialogContainer = clDialogContainer;
    this.clDialogMain = clDialogMain;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.svgaView = svgaView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumeLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumeLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching. The parent still supplies layout params for the
    // root, but the call returns the layout's own root instead of parent, and attaching is then
    // done by hand.
    View root = inflater.inflate(com.zaldanor.R.layout.consume_level_upgrade, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumeLevelUpgradeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in field order and the first miss wins; for example, if both ivClose and
    // tvContent are missing, the break happens at ivClose and the message names that id.
    int id;
    missingId: {
      id = com.zaldanor.R.id.btnAction;
      View btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clDialogContainer;
      View clDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clDialogMain;
      View clDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (clDialogMain == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ConsumeLevelUpgradeBinding((ConstraintLayout) rootView, btnAction, clDialogContainer, clDialogMain, ivClose, ivIcon, svgaView, tvContent);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
