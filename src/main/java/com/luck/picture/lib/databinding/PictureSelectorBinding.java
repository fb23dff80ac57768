/*
 * Binds the picture_selector layout, a RelativeLayout root, and exposes its id_titleBar child as a
 * nested PictureTitleBarBinding rather than as a plain view. bind finds that child and binds it
 * through PictureTitleBarBinding.bind. It then looks up two TextViews, a RecyclerView and a
 * RelativeLayout. The binding is built only when all of these succeed; inflate reaches the same
 * path through bind.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureSelectorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The nested binding's own fields give access to the title-bar views, such as
   * idTitleBar.pictureTitle.
   */
  public final PictureTitleBarBinding idTitleBar;

  public final TextView pictureIdPreview;

  public final RecyclerView pictureRecycler;

  public final RelativeLayout rlBottom;

  public final TextView tvEmpty;

  /**
   * Private; bind passes in the already-built nested binding along with the looked-up views.
   */
  private PictureSelectorBinding(RelativeLayout rootView, PictureTitleBarBinding idTitleBar,
      TextView pictureIdPreview, RecyclerView pictureRecycler, RelativeLayout rlBottom,
      TextView tvEmpty) {
    this.rootView = rootView;
    this.idTitleBar = idTitleBar;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureRecycler = pictureRecycler;
    this.rlBottom = rlBottom;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachment follows below.
    View root = inflater.inflate(R.layout.picture_selector, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.id_titleBar;
      // Found as a plain View because it is only handed to PictureTitleBarBinding.bind, which
      // makes its own typed lookups and casts.
      View idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }
      // If the title bar lacks one of its own children, the nested bind throws with that child's
      // id before any later lookup here runs, so the error can name an id from the title bar's
      // children rather than from this layout.
      PictureTitleBarBinding binding_idTitleBar = PictureTitleBarBinding.bind(idTitleBar);

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new PictureSelectorBinding((RelativeLayout) rootView, binding_idTitleBar,
          pictureIdPreview, pictureRecycler, rlBottom, tvEmpty);
    }
    // Reached only for the four ids checked in this method; title-bar failures throw inside the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
