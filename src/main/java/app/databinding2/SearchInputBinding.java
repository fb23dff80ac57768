/*
 * Plain view binding for the search input layout. It holds non-null references to the root
 * ConstraintLayout and seven child views. inflate creates the layout and hands it to bind, which
 * looks up each child by id in a fixed order. bind either builds the binding or throws an
 * exception naming the first id it could not find. Nothing changes after construction, and getRoot
 * returns the stored root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.log.IdRes;
import app.log.LayoutRes;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.stateview.StateTextView;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final View divider;

  @NonNull
  public final StateTextView sendButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final UiKitLoadingView loadingView;

  public SearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageButton backButton, @NonNull EditText inputField, @NonNull View divider,
      @NonNull StateTextView sendButton, @NonNull TextView hintText,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.backButton = backButton;
    this.inputField = inputField;
    this.divider = divider;
    this.sendButton = sendButton;
    this.hintText = hintText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that this call returns the layout root itself rather
    // than the parent; bind needs that root.
    View root = inflater.inflate(LayoutRes.searchInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each break leaves id set to the lookup that failed. The return at the end of the block is
    // the only way past it without an exception.
    missingId: {
      id = IdRes.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.sendButton;
      StateTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = IdRes.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The loadingView field is filled from the id inputLoadingView.
      id = IdRes.inputLoadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new SearchInputBinding((ConstraintLayout) rootView, guideline, backButton, inputField,
          divider, sendButton, hintText, loadingView);
    }
    // For example, if guideline and backButton are found but inputField is not, id still holds
    // IdRes.inputField, and the message names that resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
