/*
 * Binds the quick_msg_edit_dialog layout, exposing its add and close controls, count and title
 * text, a loading view, a MultiStateContainer and a RecyclerView. Either inflate overload builds
 * the tree and passes its root to bind. bind resolves the seven children in alphabetical order of
 * their field names and builds the holder only once all are present. All fields are final, so
 * views inflated again need a new binding rather than reusing an old one.
 */
package app.databinding;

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
import com.core.uikit.view.statepage.MultiStateContainer;

/**
 * Views of the quick_msg_edit_dialog layout.
 */
public final class QuickMsgEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private QuickMsgEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton,
      @NonNull ImageView closeButton,
      @NonNull TextView countText,
      @NonNull UiKitLoadingView loadingView,
      @NonNull MultiStateContainer multiStateContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.countText = countText;
    this.loadingView = loadingView;
    this.multiStateContainer = multiStateContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMsgEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root then gets no parent-derived
    // layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMsgEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to resolve the root's layout attributes; addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.quick_msg_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMsgEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view. If addButton, closeButton and
    // countText resolve but loadingView does not, id is R.id.loadingView at the break and the
    // message names loadingView; multiStateContainer, recyclerView and titleText are then never
    // looked up.
    missingId: {
      id = com.zaldanor.R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStateContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new QuickMsgEditDialogBinding((ConstraintLayout) rootView, addButton, closeButton, countText, loadingView, multiStateContainer, recyclerView, titleText);
    }
    // getResourceName converts the numeric id left by the break into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
