/*
 * Binds a chat footer layout: a ConstraintLayout root holding a name, an emoji-capable message, a
 * time, a placeholder, a photo, a state label, a divider and an adapter view flipper. inflate
 * creates the view unattached, attaches it only on request and then calls bind. bind resolves
 * every child by resource id in a fixed order and returns a holder of final references. Callers
 * read views straight from those fields, and the class keeps no state beyond them.
 */
package app.databinding;

import res.ResIds;
import res.LayoutIds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.core.uikit.view.stateview.StateTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ChatFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Looked up under ResIds.title, so the field name and the id name differ; a rename on either
   * side must keep that pairing.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final UiKitEmojiconTextView message;

  /**
   * Resolved from ResIds.status in bind.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final StateTextView state;

  @NonNull
  public final View divider;

  @NonNull
  public final AdapterViewFlipper flipper;

  public ChatFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView name,
      @NonNull UiKitEmojiconTextView message, @NonNull TextView time,
      @NonNull Placeholder placeholder, @NonNull ShapeableImageView photo,
      @NonNull StateTextView state, @NonNull View divider, @NonNull AdapterViewFlipper flipper) {
    this.rootView = rootView;
    this.container = container;
    this.name = name;
    this.message = message;
    this.time = time;
    this.placeholder = placeholder;
    this.photo = photo;
    this.state = state;
    this.divider = divider;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment happen in separate steps; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(LayoutIds.chatFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookups run in the same order as the constructor's parameters. Because id is set
      // before each search, the exception names the first missing view; for example, it names
      // ResIds.placeholder when title, body and status all resolve but the placeholder does not.
      id = ResIds.title;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResIds.body;
      UiKitEmojiconTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ResIds.status;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ResIds.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = ResIds.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ResIds.state;
      StateTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = ResIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResIds.flipper;
      AdapterViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      return new ChatFooterBinding((ConstraintLayout) rootView, container, name, message, time,
          placeholder, photo, state, divider, flipper);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
