/*
 * Binds the ivPreview ImageView and the player view of the video_item layout under a FrameLayout
 * root. The inflate overloads inflate the layout and pass its root to bind, which looks up both
 * ids and constructs the binding only when both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import com.member.common.view.SampleCoverVideo;

/**
 * Views of the video_item layout.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final SampleCoverVideo player;

  private VideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPreview,
      @NonNull SampleCoverVideo player) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout parameters; the
    // explicit addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.player;
      // The result is assigned to a SampleCoverVideo, so a view of another class with this id
      // fails with ClassCastException, not through the null check.
      SampleCoverVideo player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new VideoItemBinding((FrameLayout) rootView, ivPreview, player);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
