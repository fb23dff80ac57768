/*
 * Binds the views of the member_video_item layout under a ConstraintLayout root: two ImageViews, a
 * loading view and three views typed only as View. inflate produces the layout and passes its root
 * to bind. bind finds each of the six children in declaration order and returns a binding, or
 * throws naming the first id it could not find. The fields are set once by the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the member_video_item layout.
 */
public final class MemberVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under htmlProcess satisfies the lookup.
   */
  @NonNull
  public final View htmlProcess;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final View placeholderView;

  /**
   * A UiKitLoadingView from the shared UI kit. A view of another class under uploadingMask throws
   * ClassCastException during bind.
   */
  @NonNull
  public final UiKitLoadingView uploadingMask;

  @NonNull
  public final View videoContainer;

  private MemberVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View htmlProcess,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPreview,
      @NonNull View placeholderView,
      @NonNull UiKitLoadingView uploadingMask,
      @NonNull View videoContainer) {
    this.rootView = rootView;
    this.htmlProcess = htmlProcess;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.placeholderView = placeholderView;
    this.uploadingMask = uploadingMask;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then attaches manually when attachToParent is true. That path calls
   * addView on parent, so parent must not be null.
   */
  @NonNull
  public static MemberVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.member_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberVideoItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the error path reads it after a break to name the
    // missing view.
    int id;
    missingId: {
      id = com.zaldanor.R.id.htmlProcess;
      View htmlProcess = ViewBindings.findChildViewById(rootView, id);
      if (htmlProcess == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.uploadingMask;
      UiKitLoadingView uploadingMask = ViewBindings.findChildViewById(rootView, id);
      if (uploadingMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.videoContainer;
      View videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast throws ClassCastException unless it is a
      // ConstraintLayout.
      return new MemberVideoItemBinding((ConstraintLayout) rootView, htmlProcess, ivPlay, ivPreview, placeholderView, uploadingMask, videoContainer);
    }
    // The resource name, not the raw integer, goes into the message, so the failure shows which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
