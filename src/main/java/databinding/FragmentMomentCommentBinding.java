/*
 * Binds the moment comment panel under a ConstraintLayout root: an avatar, a close button, a
 * content area, an empty-state image and text, an input area, a loading view, and a RecyclerView
 * in a refresh layout. inflate creates the tree and hands it to bind. bind resolves the nine
 * children by id in field order and stops at the first absent one, reporting it by resource name;
 * otherwise it builds the binding. The binding holds references only and changes no view state.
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
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;

/**
 * Views of the fragment_moment_comment layout.
 */
public final class FragmentMomentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView closeButton;

  /**
   * contentLayout and inputLayout are typed as plain View, so their concrete classes in the layout
   * can change without touching this binding.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  private FragmentMomentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView closeButton,
      @NonNull View contentLayout,
      @NonNull ImageView emptyImage,
      @NonNull TextView emptyText,
      @NonNull View inputLayout,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.inputLayout = inputLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with false returns the layout root rather than parent, which bind needs. parent only
    // contributes layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.fragment_moment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so after a break id names the missing view. For example,
    // without emptyText, four lookups succeed, the message names emptyText, and inputLayout and
    // the views after it are never searched.
    missingId: {
      id = com.zaldanor.R.id.avatarImage;
      // findChildViewById yields null for an absent id instead of throwing, which lets each check
      // below branch to the error path.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The argument order mirrors the constructor parameters exactly. Swapping two arguments of
      // the same type, such as emptyImage and avatarImage, would compile but bind the wrong views.
      return new FragmentMomentCommentBinding((ConstraintLayout) rootView, avatarImage, closeButton, contentLayout, emptyImage, emptyText, inputLayout, loadingView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, so a layout missing one of these
    // ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
