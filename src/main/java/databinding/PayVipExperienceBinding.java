/*
 * Wraps the pay_vip_experience layout, a ConstraintLayout root plus six child views found by id.
 * inflate creates the tree and defers to bind. bind either returns a binding whose every field is
 * set or throws naming the first view it could not find.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Views of the pay_vip_experience layout.
 */
public final class PayVipExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerRights;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CircleIndicator indicatorRights;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutRights;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private PayVipExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerRights,
      @NonNull TextView btnConfirm,
      @NonNull CircleIndicator indicatorRights,
      @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutRights,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerRights = bannerRights;
    this.btnConfirm = btnConfirm;
    this.indicatorRights = indicatorRights;
    this.ivClose = ivClose;
    this.layoutRights = layoutRights;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVipExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVipExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which would otherwise return the parent
    // rather than the new root; the manual addView below attaches the same root that bind
    // receives.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_vip_experience, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVipExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from bannerRights to tvTitle, and stop at the first miss,
    // leaving that id in id; a layout lacking both btnConfirm and ivClose therefore reports
    // btnConfirm.
    missingId: {
      id = com.zaldanor.R.id.bannerRights;
      Banner bannerRights = ViewBindings.findChildViewById(rootView, id);
      if (bannerRights == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.indicatorRights;
      CircleIndicator indicatorRights = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRights == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutRights;
      FrameLayout layoutRights = ViewBindings.findChildViewById(rootView, id);
      if (layoutRights == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PayVipExperienceBinding((ConstraintLayout) rootView, bannerRights, btnConfirm, indicatorRights, ivClose, layoutRights, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name of the id
    // rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
