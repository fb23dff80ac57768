/*
 * Binds live_user_list_item_layout, a ConstraintLayout root holding an avatar, chat button,
 * nickname, nation, language and several icon views. inflate builds the tree detached, adds it to
 * the parent only when asked, then calls bind. bind looks up ten required ids in field order and
 * builds the binding only when every one resolves. If any is missing it throws a
 * NullPointerException naming the first missing one, so a partly bound instance never exists.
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
 * Views of the live_user_list_item_layout layout.
 */
public final class LiveUserListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as a TextView, so the layout must give chatButton a TextView or subclass; a different
   * view type fails when bind assigns it.
   */
  @NonNull
  public final TextView chatButton;

  @NonNull
  public final ImageView intimacyIcon;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView nationIcon;

  @NonNull
  public final TextView nationText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView paidIcon;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Private; only bind creates instances, after checking all ten views for null.
   */
  private LiveUserListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView chatButton,
      @NonNull ImageView intimacyIcon,
      @NonNull TextView languageText,
      @NonNull ImageView levelIcon,
      @NonNull ImageView nationIcon,
      @NonNull TextView nationText,
      @NonNull TextView nicknameText,
      @NonNull ImageView paidIcon,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatButton = chatButton;
    this.intimacyIcon = intimacyIcon;
    this.languageText = languageText;
    this.levelIcon = levelIcon;
    this.nationIcon = nationIcon;
    this.nationText = nationText;
    this.nicknameText = nicknameText;
    this.paidIcon = paidIcon;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUserListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUserListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params while attaching stays under
    // attachToParent's control.
    View root = inflater.inflate(com.zaldanor.R.layout.live_user_list_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUserListItemLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after any break it holds exactly the id that failed.
    int id;
    missingId: {
      id = com.zaldanor.R.id.avatar;
      // findChildViewById searches the root's descendants at any depth and skips the root itself.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.chatButton;
      TextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.intimacyIcon;
      ImageView intimacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (intimacyIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nationIcon;
      ImageView nationIcon = ViewBindings.findChildViewById(rootView, id);
      if (nationIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nationText;
      TextView nationText = ViewBindings.findChildViewById(rootView, id);
      if (nationText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.paidIcon;
      ImageView paidIcon = ViewBindings.findChildViewById(rootView, id);
      if (paidIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new LiveUserListItemLayoutBinding((ConstraintLayout) rootView, avatar, chatButton, intimacyIcon, languageText, levelIcon, nationIcon, nationText, nicknameText, paidIcon, statusIcon);
    }
    // Runs only after a break, turning the first missing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
