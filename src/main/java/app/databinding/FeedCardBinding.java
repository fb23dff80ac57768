/*
 * Binds an already inflated feed card whose root is a RelativeLayout, collecting an image, a
 * barrier, a CardView, emoji text, a label, a badge, a state view and a caption. Only bind is
 * offered, so callers inflate the layout themselves and pass its root in. bind resolves eight
 * children by id in a fixed order. It returns a holder of final references, or throws naming the
 * first id it could not find.
 */
package app.databinding;

import res.ResIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.core.uikit.view.stateview.StateTextView;

public final class FeedCardBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView card;

  @NonNull
  public final UiKitEmojiconTextView text;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final StateTextView state;

  @NonNull
  public final TextView caption;

  public FeedCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull Barrier barrier, @NonNull CardView card, @NonNull UiKitEmojiconTextView text,
      @NonNull TextView label, @NonNull ImageView badge, @NonNull StateTextView state,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.image = image;
    this.barrier = barrier;
    this.card = card;
    this.text = text;
    this.label = label;
    this.badge = badge;
    this.state = state;
    this.caption = caption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several ids here carry a card prefix (cardBarrier, cardLabel, cardState, cardCaption)
      // while the fields do not, so any change to the layout ids must be matched in these lookups.
      id = ResIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResIds.cardBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResIds.text;
      UiKitEmojiconTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResIds.cardLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResIds.cardState;
      StateTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // If all earlier views resolve and the caption does not, id is ResIds.cardCaption at the
      // break and the exception names it.
      id = ResIds.cardCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a root of another type fails with
      // ClassCastException only after every child has been found.
      return new FeedCardBinding((RelativeLayout) rootView, image, barrier, card, text, label,
          badge, state, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
