/*
 * Gives typed access to the nine child views of the call_record_item layout under a
 * ConstraintLayout root. Either inflate overload builds the view tree and hands its root to bind,
 * which looks each id up in a fixed order and creates the binding only when all are present;
 * otherwise it throws, naming the first missing id. Every field is final and non-null once the
 * binding exists.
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
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the call_record_item layout.
 */
public final class CallRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as UiKitAvatarView, so the view under this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final TextView durationText;

  /**
   * Held as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View freeView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView videoButton;

  /**
   * Private, so a binding can only come from bind after all nine lookups succeeded.
   */
  private CallRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull ImageView callButton,
      @NonNull TextView durationText,
      @NonNull View freeView,
      @NonNull ImageView levelIcon,
      @NonNull TextView nameText,
      @NonNull ImageView statusIcon,
      @NonNull TextView timeText,
      @NonNull TextView videoButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.callButton = callButton;
    this.durationText = durationText;
    this.freeView = freeView;
    this.levelIcon = levelIcon;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved into
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root; the parent, when given,
    // only supplies the type of LayoutParams built for it.
    View root = inflater.inflate(com.zaldanor.R.layout.call_record_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRecordItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.callButton;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.freeView;
      View freeView = ViewBindings.findChildViewById(rootView, id);
      if (freeView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.videoButton;
      TextView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast last, so a root of another
      // type throws ClassCastException here.
      return new CallRecordItemBinding((ConstraintLayout) rootView, avatarView, callButton, durationText, freeView, levelIcon, nameText, statusIcon, timeText, videoButton);
    }
    // The numeric id is turned into its resource name so the message identifies the view, for
    // example the entry for statusIcon when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
