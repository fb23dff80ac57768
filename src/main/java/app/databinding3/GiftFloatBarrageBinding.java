/*
 * Holds the views of the party_gift_float_barrage layout: a FrameLayout root around a
 * ConstraintLayout with sender and receiver avatars and names, gift and award images, two
 * UiKitSVGAImageView views, two ConstraintLayout Groups and six numbered fly avatars. Both inflate
 * overloads end in bind, which resolves twenty-five children by id in a fixed order. It builds the
 * binding only when all are present and otherwise throws on the first id it could not find. The
 * private constructor fills every field once, so a binding always refers to a single inflated
 * tree.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.core.uikit.view.UiKitSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the party_gift_float_barrage layout.
 */
public final class GiftFloatBarrageBinding implements ViewBinding {
  /**
   * Private and read through getRoot; its FrameLayout type has to match the layout's root element,
   * because bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBarrage;

  /**
   * Declared as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View barrageBg;

  @NonNull
  public final ShapeableImageView ivSendAvatar;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final ShapeableImageView ivAcceptAvatar;

  @NonNull
  public final TextView tvAcceptName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivAwardLevel;

  @NonNull
  public final TextView tvAwardTimes;

  @NonNull
  public final ImageView ivAwardTimes;

  @NonNull
  public final LinearLayout numContainer;

  @NonNull
  public final ImageView luckyKingView;

  @NonNull
  public final UiKitSVGAImageView svgaThank;

  /**
   * A ConstraintLayout Group is found by id like any other child; setting its visibility applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group normalGroup;

  @NonNull
  public final Group planeGroup;

  @NonNull
  public final UiKitSVGAImageView svgaPlane;

  @NonNull
  public final ShapeableImageView ivPlaneAvatar;

  @NonNull
  public final TextView tvPlaneContent;

  /**
   * The six fly avatars are separate fields with no array behind them; bind looks them up one by
   * one in numeric order.
   */
  @NonNull
  public final ShapeableImageView ivFlyAvatar1;

  @NonNull
  public final ShapeableImageView ivFlyAvatar2;

  @NonNull
  public final ShapeableImageView ivFlyAvatar3;

  @NonNull
  public final ShapeableImageView ivFlyAvatar4;

  @NonNull
  public final ShapeableImageView ivFlyAvatar5;

  @NonNull
  public final ShapeableImageView ivFlyAvatar6;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private GiftFloatBarrageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBarrage,
      @NonNull View barrageBg,
      @NonNull ShapeableImageView ivSendAvatar,
      @NonNull TextView tvSendName,
      @NonNull ShapeableImageView ivAcceptAvatar,
      @NonNull TextView tvAcceptName,
      @NonNull TextView tvContent,
      @NonNull ImageView ivGift,
      @NonNull ImageView ivAwardLevel,
      @NonNull TextView tvAwardTimes,
      @NonNull ImageView ivAwardTimes,
      @NonNull LinearLayout numContainer,
      @NonNull ImageView luckyKingView,
      @NonNull UiKitSVGAImageView svgaThank,
      @NonNull Group normalGroup,
      @NonNull Group planeGroup,
      @NonNull UiKitSVGAImageView svgaPlane,
      @NonNull ShapeableImageView ivPlaneAvatar,
      @NonNull TextView tvPlaneContent,
      @NonNull ShapeableImageView ivFlyAvatar1,
      @NonNull ShapeableImageView ivFlyAvatar2,
      @NonNull ShapeableImageView ivFlyAvatar3,
      @NonNull ShapeableImageView ivFlyAvatar4,
      @NonNull ShapeableImageView ivFlyAvatar5,
      @NonNull ShapeableImageView ivFlyAvatar6) {
    this.rootView = rootView;
    this.clBarrage = clBarrage;
    this.barrageBg = barrageBg;
    this.ivSendAvatar = ivSendAvatar;
    this.tvSendName = tvSendName;
    this.ivAcceptAvatar = ivAcceptAvatar;
    this.tvAcceptName = tvAcceptName;
    this.tvContent = tvContent;
    this.ivGift = ivGift;
    this.ivAwardLevel = ivAwardLevel;
    this.tvAwardTimes = tvAwardTimes;
    this.ivAwardTimes = ivAwardTimes;
    this.numContainer = numContainer;
    this.luckyKingView = luckyKingView;
    this.svgaThank = svgaThank;
    this.normalGroup = normalGroup;
    this.planeGroup = planeGroup;
    this.svgaPlane = svgaPlane;
    this.ivPlaneAvatar = ivPlaneAvatar;
    this.tvPlaneContent = tvPlaneContent;
    this.ivFlyAvatar1 = ivFlyAvatar1;
    this.ivFlyAvatar2 = ivFlyAvatar2;
    this.ivFlyAvatar3 = ivFlyAvatar3;
    this.ivFlyAvatar4 = ivFlyAvatar4;
    this.ivFlyAvatar5 = ivFlyAvatar5;
    this.ivFlyAvatar6 = ivFlyAvatar6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftFloatBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent supplies layout params until the
    // caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftFloatBarrageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, which is what
    // bind needs; attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_gift_float_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftFloatBarrageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: every null lookup breaks out to the throw
    // after the block, while full success returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id whose view
      // was not found.
      id = com.zaldanor.R.id.clBarrage;
      ConstraintLayout clBarrage = ViewBindings.findChildViewById(rootView, id);
      if (clBarrage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.barrageBg;
      View barrageBg = ViewBindings.findChildViewById(rootView, id);
      if (barrageBg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivSendAvatar;
      ShapeableImageView ivSendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSendAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSendName;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAcceptAvatar;
      ShapeableImageView ivAcceptAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAcceptName;
      TextView tvAcceptName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAwardLevel;
      ImageView ivAwardLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardLevel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAwardTimes;
      TextView tvAwardTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTimes == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAwardTimes;
      ImageView ivAwardTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardTimes == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.numContainer;
      // findChildViewById is generic, so a view of another class under this id passes the null
      // check and then fails the assignment with ClassCastException.
      LinearLayout numContainer = ViewBindings.findChildViewById(rootView, id);
      if (numContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.luckyKingView;
      ImageView luckyKingView = ViewBindings.findChildViewById(rootView, id);
      if (luckyKingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaThank;
      UiKitSVGAImageView svgaThank = ViewBindings.findChildViewById(rootView, id);
      if (svgaThank == null) {
        break missingId;
      }

      // Groups are checked like views, so a missing normalGroup or planeGroup aborts the whole
      // bind.
      id = com.zaldanor.R.id.normalGroup;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.planeGroup;
      Group planeGroup = ViewBindings.findChildViewById(rootView, id);
      if (planeGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaPlane;
      UiKitSVGAImageView svgaPlane = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlane == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPlaneAvatar;
      ShapeableImageView ivPlaneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaneAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPlaneContent;
      TextView tvPlaneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaneContent == null) {
        break missingId;
      }

      // Example: if ivFlyAvatar3 and ivFlyAvatar5 are both absent, the break happens at
      // ivFlyAvatar3, ivFlyAvatar4 onward are never searched, and the error names only
      // ivFlyAvatar3.
      id = com.zaldanor.R.id.ivFlyAvatar1;
      ShapeableImageView ivFlyAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyAvatar1 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivFlyAvatar2;
      ShapeableImageView ivFlyAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyAvatar2 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivFlyAvatar3;
      ShapeableImageView ivFlyAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyAvatar3 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivFlyAvatar4;
      ShapeableImageView ivFlyAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyAvatar4 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivFlyAvatar5;
      ShapeableImageView ivFlyAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyAvatar5 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivFlyAvatar6;
      ShapeableImageView ivFlyAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyAvatar6 == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all twenty-five lookups succeed, so a root of the
      // wrong class shows up as ClassCastException rather than as a missing id.
      return new GiftFloatBarrageBinding((FrameLayout) rootView, clBarrage, barrageBg, ivSendAvatar, tvSendName, ivAcceptAvatar, tvAcceptName, tvContent, ivGift, ivAwardLevel, tvAwardTimes, ivAwardTimes, numContainer, luckyKingView, svgaThank, normalGroup, planeGroup, svgaPlane, ivPlaneAvatar, tvPlaneContent, ivFlyAvatar1, ivFlyAvatar2, ivFlyAvatar3, ivFlyAvatar4, ivFlyAvatar5, ivFlyAvatar6);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable without looking up the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
