/*
 * Wraps the rtc_video_view layout, exposing a preview view and two FrameLayout holders, one for
 * remote video and one for decorators, under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind, which finds the three children by id in order and throws naming the first
 * absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the rtc_video_view layout.
 */
public final class RtcVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout decoratorContainer;

  /**
   * Held as plain View, so any view type the layout places under this id can be bound without a
   * cast.
   */
  @NonNull
  public final View previewView;

  @NonNull
  public final FrameLayout remoteVideoContainer;

  private RtcVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout decoratorContainer,
      @NonNull View previewView,
      @NonNull FrameLayout remoteVideoContainer) {
    this.rootView = rootView;
    this.decoratorContainer = decoratorContainer;
    this.previewView = previewView;
    this.remoteVideoContainer = remoteVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent still provides layout params, then adds the view
   * manually; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RtcVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.rtc_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The id of every lookup is kept in id, so if remoteVideoContainer is missing, the two views
    // already found are dropped and the error names remoteVideoContainer.
    missingId: {
      id = com.zaldanor.R.id.decoratorContainer;
      FrameLayout decoratorContainer = ViewBindings.findChildViewById(rootView, id);
      if (decoratorContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.previewView;
      View previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.remoteVideoContainer;
      FrameLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type fails here with
      // ClassCastException.
      return new RtcVideoViewBinding((ConstraintLayout) rootView, decoratorContainer, previewView, remoteVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
