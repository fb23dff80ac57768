/*
 * Inflates a bottom dialog layout and collects five of its views into final fields by id, using
 * plain view binding with no data-binding runtime. Both inflate overloads end in bind. bind looks
 * up each id in a fixed order, stops at the first one not found and throws with that id's resource
 * name. When all are found, it casts the root to ConstraintLayout and passes it with the views to
 * the private constructor, so a returned binding never holds a null view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the member_bottom_more_dialog layout.
 */
public final class BottomMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView reportButton;

  private BottomMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockButton,
      @NonNull TextView cancelButton,
      @NonNull TextView followButton,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView reportButton) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.cancelButton = cancelButton;
    this.followButton = followButton;
    this.loadingView = loadingView;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params and attaching is
    // done by the explicit addView below; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.member_bottom_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMoreDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; the block
    // can only be left early through break, because the success path returns.
    missingId: {
      id = com.zaldanor.R.id.blockButton;
      TextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.reportButton;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new BottomMoreDialogBinding((ConstraintLayout) rootView, blockButton, cancelButton, followButton, loadingView, reportButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if only followButton is absent, the first two lookups succeed and the message names
    // the followButton id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
