/*
 * Binds the pay_vip_right_banner_item layout, whose ConstraintLayout root holds one image and two
 * text views. Both inflate overloads inflate the layout detached, add it to the parent only on
 * request, then call bind. bind looks up ivRights, tvRightsContent and tvRightsTitle in that order
 * and builds the binding only if all three exist. Otherwise it throws, naming the first one that
 * is missing.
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
 * Views of the pay_vip_right_banner_item layout.
 */
public final class KeyValueHelper implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRights;

  @NonNull
  public final TextView tvRightsContent;

  @NonNull
  public final TextView tvRightsTitle;

  private KeyValueHelper(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRights,
      @NonNull TextView tvRightsContent,
      @NonNull TextView tvRightsTitle) {
    this.rootView = rootView;
    this.ivRights = ivRights;
    this.tvRightsContent = tvRightsContent;
    this.tvRightsTitle = tvRightsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueHelper inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyValueHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout params apply without
    // attaching; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_vip_right_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueHelper bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labelled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = com.zaldanor.R.id.ivRights;
      ImageView ivRights = ViewBindings.findChildViewById(rootView, id);
      if (ivRights == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvRightsContent;
      TextView tvRightsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvRightsTitle;
      TextView tvRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsTitle == null) {
        break missingId;
      }

      // Reached only when none of the three lookups broke out of the block; the cast fails unless
      // the root is a ConstraintLayout.
      return new KeyValueHelper((ConstraintLayout) rootView, ivRights, tvRightsContent, tvRightsTitle);
    }
    // Runs only after a break, when id is the first missing id; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
