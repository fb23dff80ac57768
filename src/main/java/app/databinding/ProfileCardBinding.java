/*
 * Binds an already inflated profile card that nests an included profile layout alongside a
 * GIF-capable body, a count and a StateTextView. bind resolves the include first and binds it with
 * IncludedProfileBinding.bind, then resolves the remaining children. Any exception from the nested
 * bind propagates unchanged; otherwise, a missing child is reported by its id name.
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
import com.core.uikit.view.stateview.StateTextView;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedProfileBinding included;

  /**
   * The same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UiKitEmojiconGifTextView body;

  @NonNull
  public final TextView count;

  @NonNull
  public final StateTextView state;

  public ProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedProfileBinding included, @NonNull ConstraintLayout container,
      @NonNull UiKitEmojiconGifTextView body, @NonNull TextView count,
      @NonNull StateTextView state) {
    this.rootView = rootView;
    this.included = included;
    this.container = container;
    this.body = body;
    this.count = count;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResIds.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      IncludedProfileBinding binding_included = IncludedProfileBinding.bind(included);

      // The root cast follows the include binding, so the nested bind runs even when the root
      // later turns out not to be a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResIds.gifBody;
      UiKitEmojiconGifTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResIds.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The state field is read from ResIds.action; when only it is missing, the message names
      // that id.
      id = ResIds.action;
      StateTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new ProfileCardBinding((ConstraintLayout) rootView, binding_included, container, body,
          count, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
