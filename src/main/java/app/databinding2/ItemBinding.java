/*
 * Inflates a video item layout whose root is a FrameLayout and binds two of its views, a thumbnail
 * image and a SampleCoverVideo player, into final fields. Both inflate overloads end in bind,
 * which looks up the thumbnail and then the player by id. The first one that is not found is
 * reported in an exception; otherwise the root is cast and the binding is built. The binding only
 * holds references; it does not configure the player.
 */
package app.databinding2;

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
 * Views of the member_person_video_item layout (one video of a member's profile list, VideoHolder).
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private ItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbImage,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides layout params; attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.member_person_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; because it is set before each lookup, the error path reports
    // the view that failed.
    int id;
    missingId: {
      id = com.zaldanor.R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.videoPlayer;
      // Reached only when the thumbnail was found, so a missing player is reported with the
      // videoPlayer id.
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemBinding((FrameLayout) rootView, thumbImage, videoPlayer);
    }
    // getResourceName converts the failed id into its resource name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
