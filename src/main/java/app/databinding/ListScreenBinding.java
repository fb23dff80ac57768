/*
 * Binds an already inflated list screen whose root is a StateConstraintLayout, exposing a
 * RecyclerView and three text views. bind resolves them by id in order and, if one is not found,
 * throws naming it before any holder is built.
 */
package app.databinding;

import res.ResIds;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.uikit.view.stateview.StateConstraintLayout;

public final class ListScreenBinding implements ViewBinding {
  /**
   * getRoot returns this typed as StateConstraintLayout, so callers can reach that type's own
   * methods without casting.
   */
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  public ListScreenBinding(@NonNull StateConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView footer) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The title field comes from ResIds.header, not from a title id.
      id = ResIds.header;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // When only the footer is absent, id still holds ResIds.footer for the message.
      id = ResIds.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The StateConstraintLayout cast runs only after all four children resolve; a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new ListScreenBinding((StateConstraintLayout) rootView, list, title, subtitle, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
