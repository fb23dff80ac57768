/*
 * Holds typed references to the arrow, ivContent and tvDesc views of the ui_kit_emoji_popup
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind, which can also be
 * called on a view that is already inflated. bind builds the binding only when all three ids are
 * found below the root, and otherwise throws.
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
 * Views of the ui_kit_emoji_popup layout.
 */
public final class UiKitEmojiPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvDesc;

  private UiKitEmojiPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrow,
      @NonNull ImageView ivContent,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivContent = ivContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiKitEmojiPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiKitEmojiPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout parameters; the
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(com.zaldanor.R.layout.ui_kit_emoji_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiKitEmojiPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // one, checked in the order arrow, ivContent, tvDesc.
    missingId: {
      id = com.zaldanor.R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new UiKitEmojiPopupBinding((ConstraintLayout) rootView, arrow, ivContent, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
