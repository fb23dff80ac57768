/*
 * Holds the views of one mic-applicant row, each looked up once by id: avatar, nickname, level
 * icon, nation and age text, and two action views. inflate builds the row from its layout and can
 * attach it to a parent. It then hands the row to bind, which checks each required child in turn.
 * bind returns a binding only when all seven views are found, and otherwise throws naming the
 * first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.room.UiKitAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the party_room_apply_mic_item layout (one mic applicant of the apply-mic list).
 */
public final class ApplyMicBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nationText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView actionOne;

  @NonNull
  public final TextView actionTwo;

  private ApplyMicBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatar, @NonNull TextView nickname, @NonNull ImageView levelIcon, @NonNull TextView nationText, @NonNull TextView ageText, @NonNull TextView actionOne, @NonNull TextView actionTwo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.levelIcon = levelIcon;
    this.nationText = nationText;
    this.ageText = ageText;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, though parent still supplies
    // layout params; attaching is done below. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(com.zaldanor.R.layout.party_room_apply_mic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyMicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a failed lookup the code past the labeled block
    // can name that view.
    int id;
    // A missing view breaks out of this block, and control falls through to the throw below. The
    // return inside is reached only when all seven lookups succeed.
    missingId: {
      id = com.zaldanor.R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.nationText;
      TextView nationText = ViewBindings.findChildViewById(rootView, id);
      if (nationText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.actionOne;
      TextView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.actionTwo;
      TextView actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }
      return new ApplyMicBinding((LinearLayout) rootView, avatar, nickname, levelIcon, nationText, ageText, actionOne, actionTwo);
    }
    // Turns the numeric id into its full resource name for the message, so a missing nickname view
    // is reported by its nickname id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
