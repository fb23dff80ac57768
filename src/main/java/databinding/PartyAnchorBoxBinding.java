/*
 * Binds the party_anchor_box layout: thirteen typed child references under a FrameLayout root,
 * among them nested layouts, images, text views and a ProgressBar. Each inflate overload inflates
 * the layout and hands the root to bind. bind searches for every child by ID in a fixed order,
 * stops at the first absent one and throws with that ID's resource name. A successful bind casts
 * the root to FrameLayout and stores all references in final fields, which getRoot and the public
 * fields then expose unchanged.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the party_anchor_box layout.
 */
public final class PartyAnchorBoxBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to FrameLayout; getRoot returns it as is.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final LinearLayout boxPanel;

  @NonNull
  public final ImageView boxOpenIcon;

  @NonNull
  public final TextView rewardDescText;

  @NonNull
  public final TextView micTimeText;

  @NonNull
  public final TextView gameBetText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout rewardBoxView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final ImageView beanIcon;

  @NonNull
  public final TextView beanCountText;

  private PartyAnchorBoxBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout boxRoot,
      @NonNull LinearLayout boxPanel,
      @NonNull ImageView boxOpenIcon,
      @NonNull TextView rewardDescText,
      @NonNull TextView micTimeText,
      @NonNull TextView gameBetText,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView badgeView,
      @NonNull LinearLayout rewardBoxView,
      @NonNull ImageView coinIcon,
      @NonNull TextView coinCountText,
      @NonNull ImageView beanIcon,
      @NonNull TextView beanCountText) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.boxPanel = boxPanel;
    this.boxOpenIcon = boxOpenIcon;
    this.rewardDescText = rewardDescText;
    this.micTimeText = micTimeText;
    this.gameBetText = gameBetText;
    this.progressBar = progressBar;
    this.badgeView = badgeView;
    this.rewardBoxView = rewardBoxView;
    this.coinIcon = coinIcon;
    this.coinCountText = coinCountText;
    this.beanIcon = beanIcon;
    this.beanCountText = beanCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyAnchorBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the view is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyAnchorBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params but defers attachment to
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(com.zaldanor.R.layout.party_anchor_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyAnchorBoxBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches beneath the root and never matches the root itself, so even
    // boxRoot must be a descendant. The thirteen lookups run top to bottom; if badgeView is
    // missing, the first seven succeed, id is left as R.id.badgeView, and coinIcon and later
    // children are never searched.
    missingId: {
      id = com.zaldanor.R.id.boxRoot;
      RelativeLayout boxRoot = ViewBindings.findChildViewById(rootView, id);
      if (boxRoot == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.boxPanel;
      LinearLayout boxPanel = ViewBindings.findChildViewById(rootView, id);
      if (boxPanel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.boxOpenIcon;
      ImageView boxOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxOpenIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rewardDescText;
      TextView rewardDescText = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.micTimeText;
      TextView micTimeText = ViewBindings.findChildViewById(rootView, id);
      if (micTimeText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameBetText;
      TextView gameBetText = ViewBindings.findChildViewById(rootView, id);
      if (gameBetText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.progressBar;
      // The generic lookup result is checked against ProgressBar on this assignment, so a view
      // with this ID of another class throws ClassCastException instead of reaching the missing-ID
      // path.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rewardBoxView;
      LinearLayout rewardBoxView = ViewBindings.findChildViewById(rootView, id);
      if (rewardBoxView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beanIcon;
      ImageView beanIcon = ViewBindings.findChildViewById(rootView, id);
      if (beanIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beanCountText;
      TextView beanCountText = ViewBindings.findChildViewById(rootView, id);
      if (beanCountText == null) {
        break missingId;
      }

      // The FrameLayout cast ties bind to layouts whose top-level view is a FrameLayout; any other
      // root class throws here after all children were found.
      return new PartyAnchorBoxBinding((FrameLayout) rootView, boxRoot, boxPanel, boxOpenIcon, rewardDescText, micTimeText, gameBetText, progressBar, badgeView, rewardBoxView, coinIcon, coinCountText, beanIcon, beanCountText);
    }
    // Reached only through a break, so id holds exactly the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
