/*
 * Binds the seventeen required child views of a page layout rooted in a ConstraintLayout, covering
 * a background, close button, profile fields, summary figures, an end reason, a thank-you section
 * with a list and two action buttons. inflate creates the view tree from the layout resource,
 * attaches it to the parent only when asked, and hands the root to bind. bind checks each ID in
 * declaration order and stops at the first view it cannot find, throwing NullPointerException with
 * that ID's resource name. When all seventeen are found, the private constructor stores them in
 * final fields, so none of a returned binding's views is null.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the fragment_party_close layout (the room-closed page).
 */
public final class FragmentPartyCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * An ImageView used under a button name; clicks are handled by whatever listener a caller sets
   * on it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTotalAudience;

  @NonNull
  public final TextView tvGiftSum;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupHostData;

  @NonNull
  public final TextView tvEndReason;

  /**
   * Holds the thank-you views as children; changing this container's visibility affects everything
   * inside it.
   */
  @NonNull
  public final LinearLayout layoutThank;

  @NonNull
  public final TextView tvThankTitle;

  @NonNull
  public final TextView tvThankContent;

  /**
   * Found without an adapter or layout manager; a caller must set both before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView rvAudience;

  /**
   * Both thank-you actions are TextViews, so they take click listeners like any view.
   */
  @NonNull
  public final TextView btnChangeThank;

  @NonNull
  public final TextView btnSendThank;

  /**
   * Private and called only from bind once all seventeen lookups have succeeded, which keeps every
   * field non-null.
   */
  private FragmentPartyCloseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView btnClose, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvNation, @NonNull TextView tvAge, @NonNull TextView tvDuration, @NonNull TextView tvTotalAudience, @NonNull TextView tvGiftSum, @NonNull Group groupHostData, @NonNull TextView tvEndReason, @NonNull LinearLayout layoutThank, @NonNull TextView tvThankTitle, @NonNull TextView tvThankContent, @NonNull RecyclerView rvAudience, @NonNull TextView btnChangeThank, @NonNull TextView btnSendThank) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvNation = tvNation;
    this.tvAge = tvAge;
    this.tvDuration = tvDuration;
    this.tvTotalAudience = tvTotalAudience;
    this.tvGiftSum = tvGiftSum;
    this.groupHostData = groupHostData;
    this.tvEndReason = tvEndReason;
    this.layoutThank = layoutThank;
    this.tvThankTitle = tvThankTitle;
    this.tvThankContent = tvThankContent;
    this.rvAudience = rvAudience;
    this.btnChangeThank = btnChangeThank;
    this.btnSendThank = btnSendThank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters;
    // attachment, if any, follows on the next lines.
    View root = inflater.inflate(com.zaldanor.R.layout.fragment_party_close, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyCloseBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it searches, so a break leaves id on the view that was not
    // found.
    missingId: {
      id = com.zaldanor.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvNation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvTotalAudience;
      TextView tvTotalAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAudience == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvGiftSum;
      TextView tvGiftSum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSum == null) {
        break missingId;
      }
      // The Group is looked up by ID like any other child, so it too must be present or binding
      // fails.
      id = com.zaldanor.R.id.groupHostData;
      Group groupHostData = ViewBindings.findChildViewById(rootView, id);
      if (groupHostData == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvEndReason;
      TextView tvEndReason = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReason == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.layoutThank;
      LinearLayout layoutThank = ViewBindings.findChildViewById(rootView, id);
      if (layoutThank == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvThankTitle;
      TextView tvThankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThankTitle == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvThankContent;
      TextView tvThankContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThankContent == null) {
        break missingId;
      }
      // If rvAudience is the first view absent, the exception names rvAudience even though the
      // sixteen views before it in order were already found.
      id = com.zaldanor.R.id.rvAudience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.btnChangeThank;
      TextView btnChangeThank = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeThank == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.btnSendThank;
      TextView btnSendThank = ViewBindings.findChildViewById(rootView, id);
      if (btnSendThank == null) {
        break missingId;
      }
      // Reached only with all views present; the cast throws ClassCastException if the root passed
      // to bind is not a ConstraintLayout.
      return new FragmentPartyCloseBinding((ConstraintLayout) rootView, ivBackground, btnClose, ivAvatar, tvNickname, tvNation, tvAge, tvDuration, tvTotalAudience, tvGiftSum, groupHostData, tvEndReason, layoutThank, tvThankTitle, tvThankContent, rvAudience, btnChangeThank, btnSendThank);
    }
    // Turns the failing numeric ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
