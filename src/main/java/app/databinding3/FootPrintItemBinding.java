/*
 * Binds the seven required child views of a list item layout rooted in a LinearLayout. The inflate
 * overloads create the view tree and pass its root to bind, the one-argument form doing so with no
 * parent and no attachment. bind fetches the head, nickname, title, level, rank, relation and room
 * name views in that order; the first one missing stops the search and leads to a
 * NullPointerException naming its ID. Otherwise the private constructor stores all seven, so every
 * public field of a returned binding is non-null.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.core.uikit.view.UikitHeadSpreadView;

/**
 * Views of the item_foot_print layout.
 */
public final class FootPrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as UikitHeadSpreadView, so the view with the headView ID must be that class or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final UikitHeadSpreadView headView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView levelView;

  @NonNull
  public final ImageView rankView;

  @NonNull
  public final TextView relationView;

  @NonNull
  public final TextView roomNameView;

  private FootPrintItemBinding(@NonNull LinearLayout rootView,
      @NonNull UikitHeadSpreadView headView,
      @NonNull TextView nicknameView,
      @NonNull TextView titleView,
      @NonNull ImageView levelView,
      @NonNull ImageView rankView,
      @NonNull TextView relationView,
      @NonNull TextView roomNameView) {
    this.rootView = rootView;
    this.headView = headView;
    this.nicknameView = nicknameView;
    this.titleView = titleView;
    this.levelView = levelView;
    this.rankView = rankView;
    this.relationView = relationView;
    this.roomNameView = roomNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and false, leaving the root detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootPrintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only lends its layout parameters, and adding
    // the view is done on the following lines instead.
    View root = inflater.inflate(com.zaldanor.R.layout.item_foot_print, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootPrintItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven lookups a single exit to the error path, with id naming
    // the view that failed.
    missingId: {
      id = com.zaldanor.R.id.headView;
      UikitHeadSpreadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.levelView;
      ImageView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // Searched after levelView, so with both missing the exception reports levelView.
      id = com.zaldanor.R.id.rankView;
      ImageView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.relationView;
      TextView relationView = ViewBindings.findChildViewById(rootView, id);
      if (relationView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.roomNameView;
      TextView roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the root handed to bind
      // is not a LinearLayout.
      return new FootPrintItemBinding((LinearLayout) rootView, headView, nicknameView, titleView, levelView, rankView, relationView, roomNameView);
    }
    // getResourceName gives the ID's package:type/name string, so the message points to a layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
