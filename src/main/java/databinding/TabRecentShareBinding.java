/*
 * Binds the tab_recent_share layout, whose root is a FrameLayout, to a RecyclerView, an
 * empty-state LinearLayout and a UiKitLoadingView. Both inflate overloads build the tree without
 * attaching it, add it to the parent when asked, and call bind. bind resolves the three children
 * in order, then constructs the binding through the private constructor or throws on the first
 * missing one.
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
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the tab_recent_share layout.
 */
public final class TabRecentShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyGroup;

  @NonNull
  public final UiKitLoadingView loadingView;

  private TabRecentShareBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout emptyGroup,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyGroup = emptyGroup;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root, which is what bind casts.
    View root = inflater.inflate(com.zaldanor.R.layout.tab_recent_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecentShareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the error path always names the view that failed. If
    // emptyGroup is missing, for instance, loadingView is never looked up.
    missingId: {
      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emptyGroup;
      LinearLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A root of any other type than FrameLayout makes this cast throw ClassCastException after
      // all lookups have passed.
      return new TabRecentShareBinding((FrameLayout) rootView, recyclerView, emptyGroup, loadingView);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
