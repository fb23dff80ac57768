/*
 * Provides typed access to the game list dialog's two lists, their two titles and a close image.
 * inflate builds the hierarchy and hands it to bind, which resolves the five children in order and
 * returns a holder only when every one is present; otherwise it throws with the missing id's
 * resource name.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the game_list_dialog layout.
 */
public final class GameListDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to set as the dialog content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final RecyclerView basicRecyclerView;

  @NonNull
  public final TextView basicTitle;

  @NonNull
  public final ImageView closeButton;

  private GameListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gameRecyclerView,
      @NonNull TextView gameTitle,
      @NonNull RecyclerView basicRecyclerView,
      @NonNull TextView basicTitle,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.gameRecyclerView = gameRecyclerView;
    this.gameTitle = gameTitle;
    this.basicRecyclerView = basicRecyclerView;
    this.basicTitle = basicTitle;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.game_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListDialogBinding bind(@NonNull View rootView) {
    // Always set to the id being searched, so the thrown message refers to that view.
    int id;
    missingId: {
      id = com.zaldanor.R.id.gameRecyclerView;
      // Searches descendants only, so the root cannot satisfy a lookup itself.
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.basicRecyclerView;
      RecyclerView basicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (basicRecyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.basicTitle;
      TextView basicTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root has another type.
      return new GameListDialogBinding((FrameLayout) rootView, gameRecyclerView, gameTitle, basicRecyclerView, basicTitle, closeButton);
    }
    // Resources.getResourceName turns the int id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
