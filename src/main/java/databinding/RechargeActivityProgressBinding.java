/*
 * Wraps an inflated recharge-progress layout and keeps direct references to its six child views
 * plus the ConstraintLayout root. Callers either use inflate, which builds the view tree and hands
 * it to bind, or call bind on a tree they already have. bind resolves each child id in a fixed
 * order and throws at the first one it cannot find, so a binding that is returned has every field
 * set.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the uikit_recharge_activity_progress layout.
 */
public final class RechargeActivityProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException before a binding is made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final ProgressBar progressRecharge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRewardCount;

  private RechargeActivityProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivRewardIcon,
      @NonNull ProgressBar progressRecharge,
      @NonNull TextView tvContent,
      @NonNull TextView tvProgress,
      @NonNull TextView tvRewardCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRewardIcon = ivRewardIcon;
    this.progressRecharge = progressRecharge;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without layout params from any container and is not
   * attached anywhere.
   */
  @NonNull
  public static RechargeActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root still gets layout params generated by parent,
   * then adds it by hand only when asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RechargeActivityProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.uikit_recharge_activity_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeActivityProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before testing the lookup, so when a break leaves the block, id still
    // holds the view that was missing. Example: if tvContent is absent, ivClose, ivRewardIcon and
    // progressRecharge were found and are discarded, and the exception names tvContent.
    missingId: {
      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.progressRecharge;
      ProgressBar progressRecharge = ViewBindings.findChildViewById(rootView, id);
      if (progressRecharge == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvRewardCount;
      TextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      return new RechargeActivityProgressBinding((ConstraintLayout) rootView, ivClose, ivRewardIcon, progressRecharge, tvContent, tvProgress, tvRewardCount);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
