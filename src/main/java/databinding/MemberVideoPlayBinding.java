/*
 * A data binding for the member_video_play layout with no variables, no observed fields and
 * nothing to execute. Its constructor finds the four views directly. The only way to create one is
 * inflate, which inflates the layout with no parent and wraps the result. Every binding lifecycle
 * override is a no-op or returns false, so executePendingBindings and setVariable have no effect
 * on the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UiKitLoadingView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Views of the member_video_play layout (a member's video page): the player, back and more
 * buttons and a loading view. No variables or expressions.
 */
public class MemberVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Passes a null component and zero local fields to the base class, so onFieldChange has no
   * fields to report. Views are found once, with findViewById on the inflated root.
   */
  private MemberVideoPlayBinding(@NonNull View root) {
    super((Object) null, root, 0);
    this.videoPlayer = root.findViewById(com.zaldanor.R.id.videoPlayer);
    this.ivBack = root.findViewById(com.zaldanor.R.id.ivBack);
    this.ivMore = root.findViewById(com.zaldanor.R.id.ivMore);
    this.loadingView = root.findViewById(com.zaldanor.R.id.loadingView);
  }

  @NonNull
  public static MemberVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller must add getRoot to a container
    // itself.
    return new MemberVideoPlayBinding(inflater.inflate(com.zaldanor.R.layout.member_video_play, null, false));
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Always false, because there are no bindings to execute.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Returns false for every id, meaning no variable is accepted.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
