/*
 * Plain view binding for the live_time_reward_coin_dialog layout, with no data-binding variables,
 * dirty flags or scheduled rebinds. inflate builds the view tree and then calls bind. bind looks
 * up five required child views by ID and wraps them with the root ConstraintLayout in a new
 * instance. If any of them is missing, it throws a NullPointerException that names the first
 * missing ID.
 */
package app.binding;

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
 * Views of the live_time_reward_coin_dialog layout.
 */
public final class LiveTimeRewardCoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final View openArea;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  private LiveTimeRewardCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton,
      @NonNull TextView incomeText,
      @NonNull View openArea,
      @NonNull ImageView picture,
      @NonNull UiKitSVGAImageView svgaView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.incomeText = incomeText;
    this.openArea = openArea;
    this.picture = picture;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTimeRewardCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTimeRewardCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the inflated root, not the parent, is returned; it is added
    // manually below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(com.zaldanor.R.layout.live_time_reward_coin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTimeRewardCoinBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out on the first missing view, so the checks run in order and only the
    // first gap is reported. For example, if incomeText is absent, id still holds its ID and the
    // message names it.
    missingId: {
      id = com.zaldanor.R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.incomeText;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.openArea;
      View openArea = ViewBindings.findChildViewById(rootView, id);
      if (openArea == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // Reached only when all five views were found; if the root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new LiveTimeRewardCoinBinding((ConstraintLayout) rootView, actionButton, incomeText, openArea, picture, svgaView);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
