/*
 * Binds the item_video_left layout, exposing a cover ImageView and a StateTextView for additional
 * text. Both inflate overloads pass the new root to bind, which checks both children and wraps
 * them with the LinearLayout root in an immutable holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.core.uikit.view.stateview.StateTextView;

/**
 * Views of the item_video_left layout.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final StateTextView additionalText;

  private VideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cover,
      @NonNull StateTextView additionalText) {
    this.rootView = rootView;
    this.cover = cover;
    this.additionalText = additionalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.item_video_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // cover is looked up before additionalText. If cover is missing, the break happens at once
    // with id set to cover, so the message names cover even when additionalText is also absent.
    missingId: {
      id = com.zaldanor.R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.additionalText;
      StateTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails here with
      // ClassCastException.
      return new VideoItemBinding((LinearLayout) rootView, cover, additionalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
