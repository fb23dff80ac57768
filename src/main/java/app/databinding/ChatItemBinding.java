/*
 * Binds a chat list item layout, exposing a barrier, the root again as container, an avatar, a
 * title, an emoji body, a time and a status. inflate inflates the layout unattached, attaches it
 * on request and calls bind. bind checks each child id in order and either returns the holder or
 * throws, naming the first missing id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.emoji.view.UiKitEmojiconTextView;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Constraint helper resolved by ResIds.barrier; bind checks for it first, before any visible
   * child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final UiKitEmojiconTextView body;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView status;

  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull ImageView avatar, @NonNull TextView title,
      @NonNull UiKitEmojiconTextView body, @NonNull TextView time, @NonNull TextView status) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.avatar = avatar;
    this.title = title;
    this.body = body;
    this.time = time;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(LayoutIds.chatItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast sits between the barrier and avatar lookups. A missing barrier is reported first,
      // and a non-ConstraintLayout root throws ClassCastException only once the barrier has been
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResIds.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.body;
      UiKitEmojiconTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is the last lookup: if every earlier view resolves but status does not, id still
      // holds ResIds.status and the thrown message names it.
      id = ResIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ChatItemBinding((ConstraintLayout) rootView, barrier, container, avatar, title,
          body, time, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
