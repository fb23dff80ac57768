/*
 * Binds an already inflated toolbar layout: a LinearLayout bar, an included profile layout, two
 * GIF-capable text views, a title and a StateTextView around a ConstraintLayout root. bind checks
 * for the toolbar first, then binds the include through IncludedProfileBinding.bind before
 * resolving the rest. Exceptions from that nested call propagate unchanged, and any other missing
 * child ends in one exception naming the first id not found.
 */
package app.databinding;

import res.ResIds;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.emoji.view.UiKitEmojiconGifTextView;
import com.core.uikit.view.stateview.StateTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final IncludedProfileBinding included;

  /**
   * The same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UiKitEmojiconGifTextView start;

  @NonNull
  public final TextView title;

  @NonNull
  public final UiKitEmojiconGifTextView end;

  @NonNull
  public final StateTextView state;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout toolbar,
      @NonNull IncludedProfileBinding included, @NonNull ConstraintLayout container,
      @NonNull UiKitEmojiconGifTextView start, @NonNull TextView title,
      @NonNull UiKitEmojiconGifTextView end, @NonNull StateTextView state) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.included = included;
    this.container = container;
    this.start = start;
    this.title = title;
    this.end = end;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up first, so a missing toolbar is reported even if other children
      // are also absent.
      id = ResIds.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResIds.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      IncludedProfileBinding binding_included = IncludedProfileBinding.bind(included);

      // The cast comes after the include binds, so a non-ConstraintLayout root fails with
      // ClassCastException only once the toolbar and include have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // start is read from ResIds.gifBody and title from ResIds.count, so these field names do not
      // match their ids.
      id = ResIds.gifBody;
      UiKitEmojiconGifTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = ResIds.count;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.end;
      UiKitEmojiconGifTextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // This is the final lookup: when every earlier view is present but there is no ResIds.action
      // child, the break leaves that id in place and the message names it.
      id = ResIds.action;
      StateTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, toolbar, binding_included, container,
          start, title, end, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
