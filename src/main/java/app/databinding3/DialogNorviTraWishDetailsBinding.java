/*
 * Binds a dialog_norvi_tra_wish_details layout: a FrameLayout root and seventeen children, made up
 * of seven TextViews, six ImageViews, two LinearLayouts, a ProgressBar and a RecyclerView. inflate
 * inflates the layout, attaches it to the parent only when asked, and passes the root to bind.
 * bind checks every id in a fixed order and either builds the binding from all seventeen views or
 * throws NullPointerException naming the first id it could not find. No view state is set here;
 * the binding only collects references.
 */
package app.databinding3;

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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the dialog_norvi_tra_wish_details layout.
 */
public final class DialogNorviTraWishDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a root of another class fails with
   * ClassCastException after the child lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOwnerAvatar;

  /**
   * The three patron avatars are separate fields rather than a list, and bind requires each id. A
   * layout with fewer avatar views would fail to bind.
   */
  @NonNull
  public final ImageView ivPatronAvatar1;

  @NonNull
  public final ImageView ivPatronAvatar2;

  @NonNull
  public final ImageView ivPatronAvatar3;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvTodayWishDone;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvWishProgress;

  /**
   * The binding sets no range or progress, so the bar keeps whatever values the layout gives it.
   */
  @NonNull
  public final ProgressBar progressWish;

  /**
   * bind attaches no adapter or layout manager; it only returns the view.
   */
  @NonNull
  public final RecyclerView rvWishAnswers;

  /**
   * Typed TextView rather than Button, and btnRulesBack is an ImageView, so the layout may use
   * these classes or subclasses of them for these ids.
   */
  @NonNull
  public final TextView btnRules;

  @NonNull
  public final LinearLayout layoutRules;

  /**
   * layoutRules and layoutWishDetails are both LinearLayouts. Their ids are the only thing that
   * tells them apart, and the binding changes neither one's visibility.
   */
  @NonNull
  public final LinearLayout layoutWishDetails;

  @NonNull
  public final ImageView btnRulesBack;

  @NonNull
  public final TextView btnFulfillWish;

  @NonNull
  public final TextView tvCountdown;

  private DialogNorviTraWishDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOwnerAvatar,
      @NonNull ImageView ivPatronAvatar1,
      @NonNull ImageView ivPatronAvatar2,
      @NonNull ImageView ivPatronAvatar3,
      @NonNull ImageView ivGiftIcon,
      @NonNull TextView tvTodayWishDone,
      @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice,
      @NonNull TextView tvWishProgress,
      @NonNull ProgressBar progressWish,
      @NonNull RecyclerView rvWishAnswers,
      @NonNull TextView btnRules,
      @NonNull LinearLayout layoutRules,
      @NonNull LinearLayout layoutWishDetails,
      @NonNull ImageView btnRulesBack,
      @NonNull TextView btnFulfillWish,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.ivPatronAvatar1 = ivPatronAvatar1;
    this.ivPatronAvatar2 = ivPatronAvatar2;
    this.ivPatronAvatar3 = ivPatronAvatar3;
    this.ivGiftIcon = ivGiftIcon;
    this.tvTodayWishDone = tvTodayWishDone;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvWishProgress = tvWishProgress;
    this.progressWish = progressWish;
    this.rvWishAnswers = rvWishAnswers;
    this.btnRules = btnRules;
    this.layoutRules = layoutRules;
    this.layoutWishDetails = layoutWishDetails;
    this.btnRulesBack = btnRulesBack;
    this.btnFulfillWish = btnFulfillWish;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNorviTraWishDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorviTraWishDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_norvi_tra_wish_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorviTraWishDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Each of the seventeen lookups leaves this block on null. The constructor runs only when
    // every view was found.
    missingId: {
      id = com.zaldanor.R.id.ivOwnerAvatar;
      // findChildViewById searches the root's descendants but not the root itself. Its result is
      // cast to the declared type, so a view of the wrong class under the id throws
      // ClassCastException instead of reaching the missing-id message.
      ImageView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPatronAvatar1;
      ImageView ivPatronAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPatronAvatar1 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPatronAvatar2;
      ImageView ivPatronAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPatronAvatar2 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPatronAvatar3;
      ImageView ivPatronAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPatronAvatar3 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTodayWishDone;
      TextView tvTodayWishDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWishDone == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvGiftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvWishProgress;
      TextView tvWishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWishProgress == null) {
        break missingId;
      }

      // Order decides which id is reported when several are absent. For example, if progressWish
      // and tvCountdown are both missing, the break happens here and only progressWish is named.
      id = com.zaldanor.R.id.progressWish;
      ProgressBar progressWish = ViewBindings.findChildViewById(rootView, id);
      if (progressWish == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvWishAnswers;
      RecyclerView rvWishAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvWishAnswers == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnRules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutRules;
      LinearLayout layoutRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutRules == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutWishDetails;
      LinearLayout layoutWishDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWishDetails == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnRulesBack;
      ImageView btnRulesBack = ViewBindings.findChildViewById(rootView, id);
      if (btnRulesBack == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnFulfillWish;
      TextView btnFulfillWish = ViewBindings.findChildViewById(rootView, id);
      if (btnFulfillWish == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Seven TextViews and six ImageViews
      // share types, so a mix-up among them still compiles but wires the wrong views.
      return new DialogNorviTraWishDetailsBinding((FrameLayout) rootView, ivOwnerAvatar, ivPatronAvatar1, ivPatronAvatar2, ivPatronAvatar3, ivGiftIcon, tvTodayWishDone, tvGiftName, tvGiftPrice, tvWishProgress, progressWish, rvWishAnswers, btnRules, layoutRules, layoutWishDetails, btnRulesBack, btnFulfillWish, tvCountdown);
    }
    // getResourceName turns the numeric id into a package:id/entry name; a missing tvCountdown
    // gives a message ending in id/tvCountdown.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so bind and both inflate overloads yield either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
