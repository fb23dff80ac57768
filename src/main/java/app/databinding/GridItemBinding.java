/*
 * Binds an already inflated grid cell with a title, an avatar, a subtitle and extra text around a
 * ConstraintLayout root. The caller inflates the layout and passes its root to bind. bind resolves
 * each child by id and either returns a holder of final references or throws, naming the first id
 * it missed.
 */
package app.databinding;

import res.ResIds;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * The same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView extra;

  public GridItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout container,
      @NonNull TextView subtitle, @NonNull TextView extra) {
    this.rootView = rootView;
    this.title = title;
    this.avatar = avatar;
    this.container = container;
    this.subtitle = subtitle;
    this.extra = extra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResIds.gridTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.gridAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Casting after the title and avatar lookups means a missing title or avatar is reported
      // before a wrong root type can trigger ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The subtitle field is filled from ResIds.count, so a layout edit to that id affects this
      // field.
      id = ResIds.count;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This is the last check; when only extra is absent, the message names ResIds.extra.
      id = ResIds.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      return new GridItemBinding((ConstraintLayout) rootView, title, avatar, container, subtitle,
          extra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
