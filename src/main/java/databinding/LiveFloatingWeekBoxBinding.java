/*
 * Binds the party_live_floating_week_box layout, a FrameLayout root holding a LinearLayout
 * container, a plain click-area View, two images and three text views. inflate builds the tree
 * detached, adds it to the parent when attachToParent is true, then calls bind. bind finds the
 * seven required views by id, in field order, and builds the binding only if all of them are
 * present. Otherwise it throws, naming the first id that is missing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the party_live_floating_week_box layout.
 */
public final class LiveFloatingWeekBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View because the binding needs nothing beyond View from it; findChildViewById
   * infers that type at the call site.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  /**
   * Private, so instances exist only through bind with all seven views checked.
   */
  private LiveFloatingWeekBoxBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull View clickArea,
      @NonNull ImageView avatar,
      @NonNull TextView nameText,
      @NonNull ImageView rankIcon,
      @NonNull TextView messageText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.clickArea = clickArea;
    this.avatar = avatar;
    this.nameText = nameText;
    this.rankIcon = rankIcon;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloatingWeekBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatingWeekBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a parent supply layout params without attaching; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_floating_week_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatingWeekBoxBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw after the labelled block can name the first view
    // not found.
    int id;
    missingId: {
      id = com.zaldanor.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clickArea;
      // findChildViewById is generic, so the target type comes from this View declaration and no
      // cast is needed.
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException for a
      // root that is not a FrameLayout.
      return new LiveFloatingWeekBoxBinding((FrameLayout) rootView, container, clickArea, avatar, nameText, rankIcon, messageText, actionText);
    }
    // Runs only after a break; id is the missing id at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
