/*
 * Binds live_room_top, a ConstraintLayout root holding a RecyclerView, a TextView and an
 * ImageView, all looked up by id in bind, which both inflate overloads call. The layout and ids
 * come from party.R rather than the com.zaldanor.R class used by the document's other bindings.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the live_room_top layout.
 */
public final class LiveRoomTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed ImageView; a different view class under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  private LiveRoomTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvView,
      @NonNull TextView tvCount,
      @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.tvCount = tvCount;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from party.R, and the ids in bind come from the same class; ids from
    // another R class need not match views in this layout.
    View root = inflater.inflate(party.R.layout.live_room_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTopBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still naming it, and the three views after it are not
    // searched.
    missingId: {
      id = party.R.id.rvView;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = party.R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = party.R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Returned only when all three views are found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new LiveRoomTopBinding((ConstraintLayout) rootView, rvView, tvCount, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
