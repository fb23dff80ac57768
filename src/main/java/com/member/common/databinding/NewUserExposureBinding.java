/*
 * Binds the member_new_user_exposure layout to typed fields: inflate loads the layout and passes
 * its root to bind, which looks up six child views by id in a fixed order and builds the binding
 * only if all are found. The root must be a FrameLayout, since bind casts it. Callers use getRoot
 * for the view to show and the public fields for its children.
 */
package com.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the member_new_user_exposure layout.
 */
public final class NewUserExposureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiKitSVGAImageView ivLoad;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSure;

  private NewUserExposureBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitSVGAImageView ivLoad,
      @NonNull TextView tvTop,
      @NonNull TextView tvTitle,
      @NonNull TextView tvMsg,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.tvTop = tvTop;
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.rvList = rvList;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserExposureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching; attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(com.zaldanor.R.layout.member_new_user_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserExposureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first missing view the break leaves id
    // naming that view for the error message.
    missingId: {
      id = com.zaldanor.R.id.ivLoad;
      UiKitSVGAImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails with ClassCastException if the
      // layout root is not a FrameLayout.
      return new NewUserExposureBinding((FrameLayout) rootView, ivLoad, tvTop, tvTitle, tvMsg, rvList, tvSure);
    }
    // Turns the missing id into its resource name, one ending in id/tvMsg when tvMsg is absent, so
    // the NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
