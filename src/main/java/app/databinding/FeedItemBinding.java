/*
 * Binds an already inflated feed item layout that nests an included status layout, a body that
 * supports emoji and GIFs, and a count. bind finds the include's root by id and binds it through
 * IncludedStatusBinding.bind before resolving the remaining children. Any exception from that
 * nested call propagates out of this bind unchanged.
 */
package app.databinding;

import res.ResIds;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.emoji.view.UiKitEmojiconGifTextView;

public final class FeedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedStatusBinding included;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UiKitEmojiconGifTextView body;

  @NonNull
  public final TextView count;

  public FeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedStatusBinding included, @NonNull ConstraintLayout container,
      @NonNull UiKitEmojiconGifTextView body, @NonNull TextView count) {
    this.rootView = rootView;
    this.included = included;
    this.container = container;
    this.body = body;
    this.count = count;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResIds.included;
      // Fetched as a plain View; only its presence is checked here before it is handed to the
      // nested binding.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      IncludedStatusBinding binding_included = IncludedStatusBinding.bind(included);

      ConstraintLayout container = (ConstraintLayout) rootView;

      // The body uses ResIds.gifBody. The root cast above runs before this lookup, so a
      // non-ConstraintLayout root throws ClassCastException once the include has bound.
      id = ResIds.gifBody;
      UiKitEmojiconGifTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // This is the final lookup; a missing count leaves ResIds.count in id for the message.
      id = ResIds.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      return new FeedItemBinding((ConstraintLayout) rootView, binding_included, container, body,
          count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
