/*
 * Binds the party_cp_become_playmate_dialog layout to eleven typed child references under a
 * FrameLayout root, including two avatar images, several text views, a close image and a
 * UiKitLoadingView. Both inflate overloads inflate the layout and pass the root to bind, which can
 * also be called on a tree the caller already has. bind checks every child by ID in a fixed order
 * and throws with the first missing ID's resource name. Otherwise it casts the root to FrameLayout
 * and stores all references in final fields.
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
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the party_cp_become_playmate_dialog layout.
 */
public final class PartyCpBecomePlaymateDialogBinding implements ViewBinding {
  /**
   * The root given to bind, narrowed to FrameLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View topBackground;

  @NonNull
  public final LinearLayout bottomBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final TextView coupleName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final ImageView targetAvatar;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  private PartyCpBecomePlaymateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View topBackground,
      @NonNull LinearLayout bottomBackground,
      @NonNull ImageView icon,
      @NonNull LinearLayout addButton,
      @NonNull TextView coupleName,
      @NonNull TextView title,
      @NonNull ImageView selfAvatar,
      @NonNull ImageView targetAvatar,
      @NonNull TextView price,
      @NonNull ImageView closeButton,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.topBackground = topBackground;
    this.bottomBackground = bottomBackground;
    this.icon = icon;
    this.addButton = addButton;
    this.coupleName = coupleName;
    this.title = title;
    this.selfAvatar = selfAvatar;
    this.targetAvatar = targetAvatar;
    this.price = price;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCpBecomePlaymateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no parent layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyCpBecomePlaymateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only the parent's layout params are used; addView attaches the root
    // afterward and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.party_cp_become_playmate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyCpBecomePlaymateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The search never matches the root itself, only views beneath it. Lookups stop at the first
    // absent ID: for example, if title is missing, topBackground through coupleName have been
    // found, id holds R.id.title, and selfAvatar onward are never searched.
    missingId: {
      id = com.zaldanor.R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bottomBackground;
      LinearLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.addButton;
      LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.coupleName;
      TextView coupleName = ViewBindings.findChildViewById(rootView, id);
      if (coupleName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.targetAvatar;
      ImageView targetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      // UiKitLoadingView is checked last; a view with this ID of another class fails on assignment
      // with ClassCastException rather than reaching the missing-ID path.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The FrameLayout cast means any other top-level view class fails here, even after all
      // eleven children were found.
      return new PartyCpBecomePlaymateDialogBinding((FrameLayout) rootView, topBackground, bottomBackground, icon, addButton, coupleName, title, selfAvatar, targetAvatar, price, closeButton, loadingView);
    }
    // id is the ID from the lookup that triggered the break, never one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
