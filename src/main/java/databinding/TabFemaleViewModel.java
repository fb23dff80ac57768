/*
 * Binds the party_anchor_thank_user_dialog layout, whose root is a LinearLayout, to typed fields
 * for an avatar, a nickname, two icons, and four text views. There is only a three-argument
 * inflate, which inflates unattached, optionally adds the view to the parent, and then calls bind.
 * bind finds the eight children in a fixed order and builds the binding through the private
 * constructor. A missing view ends in a NullPointerException naming the first absent id.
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
 * Views of the party_anchor_thank_user_dialog layout (the thank-a-member dialog of a room host).
 */
public final class TabFemaleViewModel implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView thankButton;

  @NonNull
  public final TextView sendButton;

  /**
   * Five of the parameters are TextViews and two are ImageViews, so only the argument order in
   * bind decides which widget lands in which field.
   */
  private TabFemaleViewModel(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatar, @NonNull TextView nickname, @NonNull ImageView levelIcon, @NonNull ImageView rankIcon, @NonNull TextView consume, @NonNull TextView content, @NonNull TextView thankButton, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.levelIcon = levelIcon;
    this.rankIcon = rankIcon;
    this.consume = consume;
    this.content = content;
    this.thankButton = thankButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists, so callers without a parent pass null and false
   * explicitly.
   */
  @NonNull
  public static TabFemaleViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(com.zaldanor.R.layout.party_anchor_thank_user_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFemaleViewModel bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves the first missing view's id in
    // id. For example, if only rankIcon is absent, the lookups stop after it, and consume, content
    // and both buttons are never searched.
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
      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.consume;
      TextView consume = ViewBindings.findChildViewById(rootView, id);
      if (consume == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.thankButton;
      TextView thankButton = ViewBindings.findChildViewById(rootView, id);
      if (thankButton == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout. The argument order mirrors
      // the constructor parameters.
      return new TabFemaleViewModel((LinearLayout) rootView, avatar, nickname, levelIcon, rankIcon, consume, content, thankButton, sendButton);
    }
    // getResourceName expands the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
