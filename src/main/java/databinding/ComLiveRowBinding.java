/*
 * Gives typed access to four child views of the party_cp_couple_banner_item layout under a
 * FrameLayout root. The inflate overloads build the tree and pass it to bind, which checks each id
 * in turn and creates the binding only when all four exist, throwing with the first missing name
 * otherwise.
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

/**
 * Views of the party_cp_couple_banner_item layout.
 */
public final class ComLiveRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child view with the id background, separate from the root's own background drawable;
   * changing one does not change the other.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final ImageView partnerAvatar;

  @NonNull
  public final TextView intimacyText;

  private ComLiveRowBinding(@NonNull FrameLayout rootView,
      @NonNull View background,
      @NonNull ImageView selfAvatar,
      @NonNull ImageView partnerAvatar,
      @NonNull TextView intimacyText) {
    this.rootView = rootView;
    this.background = background;
    this.selfAvatar = selfAvatar;
    this.partnerAvatar = partnerAvatar;
    this.intimacyText = intimacyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLiveRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root rather than the parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_cp_couple_banner_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLiveRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so that, on a break, the error path can name it.
      id = com.zaldanor.R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.partnerAvatar;
      ImageView partnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (partnerAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.intimacyText;
      TextView intimacyText = ViewBindings.findChildViewById(rootView, id);
      if (intimacyText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ComLiveRowBinding((FrameLayout) rootView, background, selfAvatar, partnerAvatar, intimacyText);
    }
    // Turns the id into its resource name for the message, for example intimacyText when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
