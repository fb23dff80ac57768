/*
 * Inflates or binds one row of the album folder list. A row holds a cover image inside its own
 * RelativeLayout, a folder name, an item count, a sign text and a bottom divider. The inflate
 * overloads lead into bind. bind resolves the six children in order and throws for the first one
 * missing. getRoot returns the row's RelativeLayout root.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PictureAlbumFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View with no cast, so any view type under bottom_line is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final RelativeLayout rlFirstImage;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvSign;

  private PictureAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView firstImage, @NonNull TextView imageNum,
      @NonNull RelativeLayout rlFirstImage, @NonNull TextView tvFolderName,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.firstImage = firstImage;
    this.imageNum = imageNum;
    this.rlFirstImage = rlFirstImage;
    this.tvFolderName = tvFolderName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows the parent is usually passed with attachToParent false, so the row gets layout
    // params from the list without being added to it here.
    View root = inflater.inflate(R.layout.picture_album_folder_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureAlbumFolderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup control leaves this block, and id identifies the missing view for
    // the message below.
    missingId: {
      id = R.id.bottom_line;
      // No cast follows, so this lookup can only fail by the view being absent, never by its type.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.rl_first_image;
      // rlFirstImage is a nested RelativeLayout child, which is separate from the row's root
      // RelativeLayout.
      RelativeLayout rlFirstImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFirstImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Every check has passed by now. Casting the root to RelativeLayout means bind throws for a
      // root of another type.
      return new PictureAlbumFolderItemBinding((RelativeLayout) rootView, bottomLine, firstImage,
          imageNum, rlFirstImage, tvFolderName, tvSign);
    }
    // For example, if image_num and tv_sign are both missing, image_num is checked first, so only
    // image_num appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
