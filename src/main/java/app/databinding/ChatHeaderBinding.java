/*
 * Binds a chat header layout to typed references for its root ConstraintLayout, an icon, a
 * StateTextView label and a caption. inflate inflates the layout unattached, adds it to the parent
 * only when asked, and calls bind. bind resolves the three children by id and throws if any is
 * missing.
 */
package app.databinding;

import res.ResIds;
import res.LayoutIds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.stateview.StateTextView;

public final class ChatHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final StateTextView label;

  @NonNull
  public final TextView caption;

  public ChatHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull StateTextView label, @NonNull TextView caption) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true requires a non-null parent, since the view is added with
    // addView after inflation.
    View root = inflater.inflate(LayoutIds.chatHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup, so when only the label is missing, the break leaves
      // ResIds.label in id and the message names it.
      id = ResIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResIds.label;
      StateTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children resolve; a root of
      // another type throws ClassCastException here.
      return new ChatHeaderBinding((ConstraintLayout) rootView, icon, label, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
