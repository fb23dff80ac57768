/*
 * Binds the views of the member_label layout under a ConstraintLayout root: ImageViews and
 * TextViews for each label, plus two containers typed only as View. Both inflate overloads reach
 * bind. bind finds all sixteen children in declaration order and returns a binding only if none is
 * missing; otherwise it throws with the first missing id's name. The references are set once in
 * the private constructor and never change.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the member_label layout.
 */
public final class MemberLabelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the argument of bind, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adminIcon;

  @NonNull
  public final ImageView consumeLevelIcon;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView familyRole;

  @NonNull
  public final TextView fanCount;

  @NonNull
  public final ImageView fanIcon;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View fanLevelContainer;

  @NonNull
  public final TextView fanTitle;

  @NonNull
  public final ImageView intimacyBadge;

  @NonNull
  public final View intimacyContainer;

  @NonNull
  public final TextView intimacyText;

  @NonNull
  public final ImageView ladoVipIcon;

  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView sellerIcon;

  @NonNull
  public final TextView sexAge;

  /**
   * Private, so the only path to an instance is bind, which passes sixteen non-null views.
   */
  private MemberLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adminIcon,
      @NonNull ImageView consumeLevelIcon,
      @NonNull TextView countryText,
      @NonNull TextView familyRole,
      @NonNull TextView fanCount,
      @NonNull ImageView fanIcon,
      @NonNull View fanLevelContainer,
      @NonNull TextView fanTitle,
      @NonNull ImageView intimacyBadge,
      @NonNull View intimacyContainer,
      @NonNull TextView intimacyText,
      @NonNull ImageView ladoVipIcon,
      @NonNull ImageView partnerIcon,
      @NonNull ImageView rankIcon,
      @NonNull ImageView sellerIcon,
      @NonNull TextView sexAge) {
    this.rootView = rootView;
    this.adminIcon = adminIcon;
    this.consumeLevelIcon = consumeLevelIcon;
    this.countryText = countryText;
    this.familyRole = familyRole;
    this.fanCount = fanCount;
    this.fanIcon = fanIcon;
    this.fanLevelContainer = fanLevelContainer;
    this.fanTitle = fanTitle;
    this.intimacyBadge = intimacyBadge;
    this.intimacyContainer = intimacyContainer;
    this.intimacyText = intimacyText;
    this.ladoVipIcon = ladoVipIcon;
    this.partnerIcon = partnerIcon;
    this.rankIcon = rankIcon;
    this.sellerIcon = sellerIcon;
    this.sexAge = sexAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, so no parent layout parameters and
   * nothing is attached.
   */
  @NonNull
  public static MemberLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, because attach is passed as false; when attachToParent is true
   * the root is added to parent afterwards, which throws if parent is null.
   */
  @NonNull
  public static MemberLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.member_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLabelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null it still holds that lookup's id for
    // the error message.
    int id;
    // Labelled block: any missing view breaks out to the throw after it, skipping the remaining
    // lookups. If both fanIcon and sexAge are absent, only fanIcon is reported, since it is looked
    // up first.
    missingId: {
      id = com.zaldanor.R.id.adminIcon;
      // The generic return is cast to the declared type at assignment, so a view of a different
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      ImageView adminIcon = ViewBindings.findChildViewById(rootView, id);
      if (adminIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.consumeLevelIcon;
      ImageView consumeLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (consumeLevelIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.familyRole;
      TextView familyRole = ViewBindings.findChildViewById(rootView, id);
      if (familyRole == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.fanCount;
      TextView fanCount = ViewBindings.findChildViewById(rootView, id);
      if (fanCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.fanIcon;
      ImageView fanIcon = ViewBindings.findChildViewById(rootView, id);
      if (fanIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.fanLevelContainer;
      // Any view type satisfies this lookup; only absence makes it fail.
      View fanLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanLevelContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.fanTitle;
      TextView fanTitle = ViewBindings.findChildViewById(rootView, id);
      if (fanTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.intimacyBadge;
      ImageView intimacyBadge = ViewBindings.findChildViewById(rootView, id);
      if (intimacyBadge == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.intimacyContainer;
      View intimacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (intimacyContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.intimacyText;
      TextView intimacyText = ViewBindings.findChildViewById(rootView, id);
      if (intimacyText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ladoVipIcon;
      ImageView ladoVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ladoVipIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.partnerIcon;
      ImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sellerIcon;
      ImageView sellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sexAge;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The ConstraintLayout cast fails for
      // any other root type.
      return new MemberLabelBinding((ConstraintLayout) rootView, adminIcon, consumeLevelIcon, countryText, familyRole, fanCount, fanIcon, fanLevelContainer, fanTitle, intimacyBadge, intimacyContainer, intimacyText, ladoVipIcon, partnerIcon, rankIcon, sellerIcon, sexAge);
    }
    // Converts the id left by the failing lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
