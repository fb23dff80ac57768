/*
 * Wraps one entry of the audience request list: an avatar, nickname, level icon, nation and age
 * texts, and two status icons under a LinearLayout root. Only the three-argument inflate exists,
 * so callers always state the parent and whether to attach. bind finds the seven children in order
 * and throws on the first id it cannot resolve, so every field of a returned binding is set.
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
 * Views of the party_room_request_audience_item layout (one audience member of the invite-to-mic list).
 */
public final class RequestAudienceBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be one, or binding fails
   * with ClassCastException.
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
  public final ImageView newPlayerIcon;

  @NonNull
  public final ImageView applyIcon;

  private RequestAudienceBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatar, @NonNull TextView nickname, @NonNull ImageView levelIcon, @NonNull TextView nationText, @NonNull TextView ageText, @NonNull ImageView newPlayerIcon, @NonNull ImageView applyIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.levelIcon = levelIcon;
    this.nationText = nationText;
    this.ageText = ageText;
    this.newPlayerIcon = newPlayerIcon;
    this.applyIcon = applyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so parent only provides layout params, then adds the view when
   * attachToParent is true; that case needs a non-null parent, and a list adapter would normally
   * pass false.
   */
  @NonNull
  public static RequestAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.party_room_request_audience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestAudienceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view. Example: if
    // ageText is absent, avatar, nickname, levelIcon and nationText were found and are dropped,
    // and the exception names ageText.
    missingId: {
      id = com.zaldanor.R.id.avatar;
      // findChildViewById returns the type asked for, so a view of another class under avatar
      // throws ClassCastException at this assignment rather than a missing-view error.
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
      id = com.zaldanor.R.id.newPlayerIcon;
      ImageView newPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (newPlayerIcon == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.applyIcon;
      ImageView applyIcon = ViewBindings.findChildViewById(rootView, id);
      if (applyIcon == null) {
        break missingId;
      }
      return new RequestAudienceBinding((LinearLayout) rootView, avatar, nickname, levelIcon, nationText, ageText, newPlayerIcon, applyIcon);
    }
    // Only reached via break; getResourceName turns id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
