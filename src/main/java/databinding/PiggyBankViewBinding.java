/*
 * Binds the uikit_piggy_bank_view layout, a ConstraintLayout root with eight children that include
 * two UiKitSVGAImageView instances and a LinearLayout. inflate builds the tree and passes the root
 * to bind. bind looks up each id in a fixed order and builds the binding only if all are present.
 * The first missing id is reported as a NullPointerException naming its resource.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the uikit_piggy_bank_view layout.
 */
public final class PiggyBankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * svgaThumb and svgaWin share a type but are distinct views with separate ids, and bind checks
   * each one on its own.
   */
  @NonNull
  public final UiKitSVGAImageView svgaThumb;

  @NonNull
  public final UiKitSVGAImageView svgaWin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after each of the eight lookups has returned a view.
   */
  private PiggyBankViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout giftContainer,
      @NonNull ImageView ivQuestion,
      @NonNull UiKitSVGAImageView svgaThumb,
      @NonNull UiKitSVGAImageView svgaWin,
      @NonNull TextView tvAmount,
      @NonNull TextView tvGet,
      @NonNull TextView tvNotice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.ivQuestion = ivQuestion;
    this.svgaThumb = svgaThumb;
    this.svgaWin = svgaWin;
    this.tvAmount = tvAmount;
    this.tvGet = tvGet;
    this.tvNotice = tvNotice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PiggyBankViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* values produce no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiggyBankViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return parent; the addView below
    // attaches the same root that bind is given.
    View root = inflater.inflate(com.zaldanor.R.layout.uikit_piggy_bank_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiggyBankViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recently searched id, so after a break it names the missing view; if
    // giftContainer is found but ivQuestion is not, ivQuestion is reported even when later views
    // are missing too.
    missingId: {
      id = com.zaldanor.R.id.giftContainer;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaThumb;
      UiKitSVGAImageView svgaThumb = ViewBindings.findChildViewById(rootView, id);
      if (svgaThumb == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaWin;
      UiKitSVGAImageView svgaWin = ViewBindings.findChildViewById(rootView, id);
      if (svgaWin == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new PiggyBankViewBinding((ConstraintLayout) rootView, giftContainer, ivQuestion, svgaThumb, svgaWin, tvAmount, tvGet, tvNotice, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
