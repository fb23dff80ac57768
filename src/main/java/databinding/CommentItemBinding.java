/*
 * Gives typed access to the eleven child views of the comment_item layout under a ConstraintLayout
 * root. Either inflate overload builds the tree and hands its root to bind, which looks each id up
 * in field order and creates the binding only if every one is found. The first missing id stops
 * the lookups and raises an exception naming it, so all fields of a returned binding are non-null.
 * Besides text and image views, the item holds an SVGAImageView and a nested RecyclerView, which
 * stay idle until the code using the binding gives them content.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.room.UiKitAvatarView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Views of the comment_item layout.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView expandText;

  /**
   * Typed as the svgaplayer SVGAImageView, so the layout must declare that class or a subclass
   * under likeAnimView, or bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView likeAnimView;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView nicknameText;

  /**
   * A RecyclerView nested inside this item; it shows nothing until it receives its own layout
   * manager and adapter.
   */
  @NonNull
  public final RecyclerView secondRecycler;

  /**
   * Held as a plain View, as is statusIndicator, so only View methods are available through these
   * fields.
   */
  @NonNull
  public final View statusBackground;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind after all eleven views were found.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView,
      @NonNull TextView commentText,
      @NonNull TextView expandText,
      @NonNull SVGAImageView likeAnimView,
      @NonNull ImageView likeButton,
      @NonNull TextView likeCountText,
      @NonNull TextView nicknameText,
      @NonNull RecyclerView secondRecycler,
      @NonNull View statusBackground,
      @NonNull View statusIndicator,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.commentText = commentText;
    this.expandText = expandText;
    this.likeAnimView = likeAnimView;
    this.likeButton = likeButton;
    this.likeCountText = likeCountText;
    this.nicknameText = nicknameText;
    this.secondRecycler = secondRecycler;
    this.statusBackground = statusBackground;
    this.statusIndicator = statusIndicator;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; a non-null parent only sets the
    // kind of LayoutParams built.
    View root = inflater.inflate(com.zaldanor.R.layout.comment_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view whose lookup returned null.
    int id;
    // Labeled block used as a jump target: a null lookup breaks to the error path, and the return
    // at its end is reached only after all eleven lookups pass.
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.expandText;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.likeAnimView;
      // findChildViewById returns null if rootView is not a ViewGroup, which also sends control to
      // the error path.
      SVGAImageView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.likeCountText;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.secondRecycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusBackground;
      View statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CommentItemBinding((ConstraintLayout) rootView, avatarView, commentText, expandText, likeAnimView, likeButton, likeCountText, nicknameText, secondRecycler, statusBackground, statusIndicator, timeText);
    }
    // The exception names only the first missing id in lookup order: if expandText and timeText
    // were both absent, the message names expandText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
