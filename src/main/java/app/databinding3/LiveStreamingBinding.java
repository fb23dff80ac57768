/*
 * Binds live_streaming: a FrameLayout root with a preview container, back and beauty ImageViews,
 * tips and start TextViews, a plain View mask, a FuBeautyControlView and a UiKitLoadingView. bind
 * resolves all eight by id and returns a binding only when every one is found. Both inflate
 * overloads build the tree and then bind it, so callers never hold a partly filled binding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.makeup.view.FuBeautyControlView;

/**
 * Views of the live_streaming layout.
 */
public final class LiveStreamingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView beautyButton;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView startButton;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View beautyPanelMask;

  /**
   * beautyView and loadingView are custom view classes; the layout must declare these classes or
   * subclasses under their ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FuBeautyControlView beautyView;

  @NonNull
  public final UiKitLoadingView loadingView;

  private LiveStreamingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout previewContainer,
      @NonNull ImageView backButton,
      @NonNull ImageView beautyButton,
      @NonNull TextView tipsText,
      @NonNull TextView startButton,
      @NonNull View beautyPanelMask,
      @NonNull FuBeautyControlView beautyView,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
    this.backButton = backButton;
    this.beautyButton = beautyButton;
    this.tipsText = tipsText;
    this.startButton = startButton;
    this.beautyPanelMask = beautyPanelMask;
    this.beautyView = beautyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, so bind receives
    // the FrameLayout; the manual addView below attaches it and then needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure. With previewContainer and
    // loadingView both absent, the error names previewContainer.
    missingId: {
      id = com.zaldanor.R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beautyButton;
      ImageView beautyButton = ViewBindings.findChildViewById(rootView, id);
      if (beautyButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beautyPanelMask;
      View beautyPanelMask = ViewBindings.findChildViewById(rootView, id);
      if (beautyPanelMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beautyView;
      FuBeautyControlView beautyView = ViewBindings.findChildViewById(rootView, id);
      if (beautyView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all eight lookups succeed; a root of another class
      // throws ClassCastException here.
      return new LiveStreamingBinding((FrameLayout) rootView, previewContainer, backButton, beautyButton, tipsText, startButton, beautyPanelMask, beautyView, loadingView);
    }
    // The failing id is turned into its resource name, so the message names the view entry rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
