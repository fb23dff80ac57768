/*
 * Abstract data-binding holder for eleven views of a live guest layout, each kept in a public
 * final field. The protected constructor forwards the binding component, root view and local field
 * count to ViewDataBinding and stores the views as given. As a result, only a subclass can create
 * one and decide which views are passed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitWaveView;
import com.member.common.view.SampleCoverVideo;

/**
 * Views of the live_view_love_video_guest layout; binding.LiveViewLoveVideoGuestBinding binds them.
 */
public abstract class PreviewLoveGuestRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View avatarMask;

  @NonNull
  public final View backgroundMask;

  @NonNull
  public final ImageView liveBgImage;

  @NonNull
  public final TextView liveBgText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final View micView;

  @NonNull
  public final UiKitWaveView soundWave;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  protected PreviewLoveGuestRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      View avatarMask,
      View backgroundMask,
      ImageView liveBgImage,
      TextView liveBgText,
      UiKitLoadingView loadingView,
      ImageView micImage,
      View micView,
      UiKitWaveView soundWave,
      LinearLayout videoLayout,
      SampleCoverVideo videoPlayer) {
    // The three leading arguments go to ViewDataBinding unchanged; the eleven views are stored
    // without null checks, so the @NonNull promise rests on the subclass that passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarMask = avatarMask;
    this.backgroundMask = backgroundMask;
    this.liveBgImage = liveBgImage;
    this.liveBgText = liveBgText;
    this.loadingView = loadingView;
    this.micImage = micImage;
    this.micView = micView;
    this.soundWave = soundWave;
    this.videoLayout = videoLayout;
    this.videoPlayer = videoPlayer;
  }
}
