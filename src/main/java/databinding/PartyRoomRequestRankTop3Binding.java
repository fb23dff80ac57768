/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: three background
 * containers and, for each of three slots, an avatar, a nickname text and a consume text. The
 * static inflate methods create the view tree and pass its root to bind. bind looks up each child
 * by resource id in a fixed order and only then builds the binding through the private
 * constructor. The references are final and set once, so a caller keeps the returned binding and
 * reads its public fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the party_room_request_rank_top3 layout.
 */
public final class PartyRoomRequestRankTop3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundMonth;

  @NonNull
  public final LinearLayout backgroundMonthTransparent2;

  @NonNull
  public final LinearLayout backgRoundYesterdayGold;

  /**
   * ivHeadOne, tvNickNameOne and tvConsumeOne make up the first slot; the Two and Three fields
   * repeat the same trio for the other two slots.
   */
  @NonNull
  public final UiKitAvatarView ivHeadOne;

  @NonNull
  public final UiKitAvatarView ivHeadTwo;

  @NonNull
  public final UiKitAvatarView ivHeadThree;

  @NonNull
  public final TextView tvNickNameOne;

  @NonNull
  public final TextView tvNickNameTwo;

  @NonNull
  public final TextView tvNickNameThree;

  @NonNull
  public final TextView tvConsumeOne;

  @NonNull
  public final TextView tvConsumeTwo;

  @NonNull
  public final TextView tvConsumeThree;

  /**
   * Private so the only way to get an instance is through bind, which has already checked that
   * every argument was found in the tree.
   */
  private PartyRoomRequestRankTop3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundMonth,
      @NonNull LinearLayout backgroundMonthTransparent2,
      @NonNull LinearLayout backgRoundYesterdayGold,
      @NonNull UiKitAvatarView ivHeadOne,
      @NonNull UiKitAvatarView ivHeadTwo,
      @NonNull UiKitAvatarView ivHeadThree,
      @NonNull TextView tvNickNameOne,
      @NonNull TextView tvNickNameTwo,
      @NonNull TextView tvNickNameThree,
      @NonNull TextView tvConsumeOne,
      @NonNull TextView tvConsumeTwo,
      @NonNull TextView tvConsumeThree) {
    this.rootView = rootView;
    this.backgroundMonth = backgroundMonth;
    this.backgroundMonthTransparent2 = backgroundMonthTransparent2;
    this.backgRoundYesterdayGold = backgRoundYesterdayGold;
    this.ivHeadOne = ivHeadOne;
    this.ivHeadTwo = ivHeadTwo;
    this.ivHeadThree = ivHeadThree;
    this.tvNickNameOne = tvNickNameOne;
    this.tvNickNameTwo = tvNickNameTwo;
    this.tvNickNameThree = tvNickNameThree;
    this.tvConsumeOne = tvConsumeOne;
    this.tvConsumeTwo = tvConsumeTwo;
    this.tvConsumeThree = tvConsumeThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomRequestRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyRoomRequestRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root;
    // attaching is done separately below so that root is the inflated view rather than parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_room_request_rank_top3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyRoomRequestRankTop3Binding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view is the one reported; for example, if
      // ivHeadTwo and tvConsumeOne are both missing, the error names ivHeadTwo.
      id = com.zaldanor.R.id.backgroundMonth;
      LinearLayout backgroundMonth = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMonth == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.backgroundMonthTransparent2;
      LinearLayout backgroundMonthTransparent2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMonthTransparent2 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.backgRoundYesterdayGold;
      LinearLayout backgRoundYesterdayGold = ViewBindings.findChildViewById(rootView, id);
      if (backgRoundYesterdayGold == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivHeadOne;
      UiKitAvatarView ivHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadOne == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivHeadTwo;
      UiKitAvatarView ivHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTwo == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivHeadThree;
      UiKitAvatarView ivHeadThree = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadThree == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickNameOne;
      TextView tvNickNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameOne == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickNameTwo;
      TextView tvNickNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameTwo == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickNameThree;
      TextView tvNickNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameThree == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConsumeOne;
      TextView tvConsumeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeOne == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConsumeTwo;
      TextView tvConsumeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeTwo == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConsumeThree;
      TextView tvConsumeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeThree == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the cast then requires the root itself
      // to be a LinearLayout, otherwise ClassCastException is thrown.
      return new PartyRoomRequestRankTop3Binding((LinearLayout) rootView, backgroundMonth, backgroundMonthTransparent2, backgRoundYesterdayGold, ivHeadOne, ivHeadTwo, ivHeadThree, tvNickNameOne, tvNickNameTwo, tvNickNameThree, tvConsumeOne, tvConsumeTwo, tvConsumeThree);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
