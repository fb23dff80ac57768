/*
 * Binds the item_card_info layout, which has a LinearLayout root, to nine typed child views: an
 * avatar, a nickname text, two more images, a status row with its own image and text, and two
 * RecyclerViews. Callers get an instance from one of the inflate overloads, which inflate and then
 * call bind, or by passing an inflated root to bind directly. bind finds the nine views in
 * declaration order and either returns a fully populated binding or throws for the first view it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the item_card_info layout.
 */
public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final ImageView ivWealth;

  /**
   * The status row and its ivStatus and tvStatus children are each looked up from the root, not
   * from this row, so they only need to be somewhere beneath rootView.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final RecyclerView photoList;

  private CardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView tvNickname,
      @NonNull ImageView ivRealPerson,
      @NonNull ImageView ivWealth,
      @NonNull LinearLayout statusLayout,
      @NonNull ImageView ivStatus,
      @NonNull TextView tvStatus,
      @NonNull RecyclerView infoList,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvNickname = tvNickname;
    this.ivRealPerson = ivRealPerson;
    this.ivWealth = ivWealth;
    this.statusLayout = statusLayout;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.infoList = infoList;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout params without being attached; addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.item_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its ID goes into id, and a null result breaks out of the block with that
    // ID still set. With nine lookups in a row, the first missing view wins: if ivWealth is
    // absent, avatar through ivRealPerson resolve and the exception names ivWealth, while the five
    // later lookups are skipped.
    missingId: {
      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivRealPerson;
      ImageView ivRealPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPerson == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivWealth;
      ImageView ivWealth = ViewBindings.findChildViewById(rootView, id);
      if (ivWealth == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.infoList;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two of the same
      // type, such as infoList and photoList or two of the images, still compiles but binds the
      // wrong views to the fields.
      return new CardInfoBinding((LinearLayout) rootView, avatar, tvNickname, ivRealPerson, ivWealth, statusLayout, ivStatus, tvStatus, infoList, photoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
