/*
 * Resolves three child views, two ImageViews and a SampleCoverVideo player, under any root view
 * and wraps them in a ViewDataBinding whose binding hooks all do nothing. Unlike the abstract
 * data-binding classes, it looks the views up itself with ViewBindings in bind rather than going
 * through inflateInternal. The root goes straight to the base class, so executePendingBindings,
 * invalidateAll and setVariable leave every view as it is.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import com.member.common.view.SampleCoverVideo;

/**
 * Views of the moment_video_play layout: the full-screen player with its back and delete buttons.
 * The layout declares no variables, so there is nothing to bind beyond the views.
 */
public class MomentVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  protected MomentVideoPlayBinding(View root, ImageView backView, ImageView deleteView,
      SampleCoverVideo videoPlayer) {
    // Passes no binding component and zero local fields, so the base class has no observables to
    // track.
    super((Object) null, root, 0);
    this.backView = backView;
    this.deleteView = deleteView;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static MomentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false yield a detached root the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params without adding it
    // yet.
    View root = inflater.inflate(com.zaldanor.R.layout.moment_video_play, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentVideoPlayBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so the break path still knows which view was missing.
    int id;
    missingId: {
      id = com.zaldanor.R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.videoPlayer;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      // No cast is made, so unlike the ConstraintLayout bindings the root may be any View class.
      return new MomentVideoPlayBinding(rootView, backView, deleteView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Empty because there are no variables or expressions, so executing pending bindings changes no
   * view.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Always false, so callers never see work waiting to be applied.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Returns false for every variable id, which reports to callers that the variable was not set on
   * this binding.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return false;
  }

  /**
   * No local fields are registered, so no change is ever reported and no rebinding is requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
