/*
 * Holds the views of a gift hint prompt: a check box with its surrounding view, the content text
 * and two button texts. inflate builds the hierarchy and bind resolves the five children in order,
 * returning the holder only when each is present. The first missing child ends binding with an
 * exception naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the gift_hint layout.
 */
public final class GiftHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept apart from giftCheckBoxLayout, so callers can reach the box itself and its wrapper
   * separately.
   */
  @NonNull
  public final CheckBox giftCheckBox;

  /**
   * Typed as plain View; only View members are available without a cast.
   */
  @NonNull
  public final View giftCheckBoxLayout;

  @NonNull
  public final TextView giftContentText;

  @NonNull
  public final TextView giftNegativeButton;

  @NonNull
  public final TextView giftPositiveButton;

  private GiftHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox giftCheckBox,
      @NonNull View giftCheckBoxLayout,
      @NonNull TextView giftContentText,
      @NonNull TextView giftNegativeButton,
      @NonNull TextView giftPositiveButton) {
    this.rootView = rootView;
    this.giftCheckBox = giftCheckBox;
    this.giftCheckBoxLayout = giftCheckBoxLayout;
    this.giftContentText = giftContentText;
    this.giftNegativeButton = giftNegativeButton;
    this.giftPositiveButton = giftPositiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so only the addView below attaches; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftHintBinding bind(@NonNull View rootView) {
    // Always the id of the latest lookup, used by the error path after a break.
    int id;
    missingId: {
      // Descendant search: the root itself never matches, and a non-ViewGroup root finds nothing.
      id = com.zaldanor.R.id.giftCheckBox;
      CheckBox giftCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (giftCheckBox == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftCheckBoxLayout;
      View giftCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCheckBoxLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftContentText;
      TextView giftContentText = ViewBindings.findChildViewById(rootView, id);
      if (giftContentText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftNegativeButton;
      TextView giftNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (giftNegativeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftPositiveButton;
      TextView giftPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (giftPositiveButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new GiftHintBinding((ConstraintLayout) rootView, giftCheckBox, giftCheckBoxLayout, giftContentText, giftNegativeButton, giftPositiveButton);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
