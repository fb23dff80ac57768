/*
 * Binds the weekly_item layout, a LinearLayout row with seven child views. inflate creates the row
 * without attaching it, adds it to parent only when asked, and passes it to bind. bind looks the
 * children up in a fixed order and either wraps them all or throws a NullPointerException naming
 * the first one absent.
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
 * Views of the weekly_item layout (one member of the room's weekly rank).
 */
public final class WeeklyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nationText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView coinsText;

  private WeeklyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rankText, @NonNull UiKitAvatarView avatarView, @NonNull TextView nicknameText, @NonNull ImageView levelIcon, @NonNull TextView nationText, @NonNull TextView ageText, @NonNull TextView coinsText) {
    this.rootView = rootView;
    this.rankText = rankText;
    this.avatarView = avatarView;
    this.nicknameText = nicknameText;
    this.levelIcon = levelIcon;
    this.nationText = nationText;
    this.ageText = ageText;
    this.coinsText = coinsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added by hand rather than by the inflater, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static WeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself while still using parent's layout
    // params.
    View root = inflater.inflate(com.zaldanor.R.layout.weekly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from rankText first to coinsText last. id keeps the id of the current lookup, so
    // a break reports the earliest missing view. Example: with rankText, avatarView and
    // nicknameText found but levelIcon absent, the message ends with the levelIcon resource name
    // and the last three lookups are skipped.
    missingId: {
      id = com.zaldanor.R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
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
      id = com.zaldanor.R.id.coinsText;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }
      // A root that isn't a LinearLayout throws ClassCastException.
      return new WeeklyItemBinding((LinearLayout) rootView, rankText, avatarView, nicknameText, levelIcon, nationText, ageText, coinsText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
