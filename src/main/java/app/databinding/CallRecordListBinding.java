/*
 * Binds the call_record_list layout, which has a ConstraintLayout root, to typed fields: a stub
 * for the empty state, a loading view, the list and its refresh layout. The short inflate overload
 * forwards with no parent, and both overloads end in bind, which also accepts a root inflated
 * elsewhere. bind resolves the four views in a fixed order and throws on the first one it cannot
 * find, so every field of a returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.ViewStub;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;

/**
 * Views of the call_record_list layout.
 */
public final class CallRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewStub takes the stub's place in the hierarchy until it is inflated, and inflation removes
   * it from its parent. bind has to run while the stub is still in the tree, and this field keeps
   * pointing at the stub rather than at the view that replaces it.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  private CallRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub emptyStub,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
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
  public static CallRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false, even when a parent is given, lets the root take layout
    // params from the parent; attaching is done by the addView call, which fails if parent is
    // null.
    View root = inflater.inflate(com.zaldanor.R.layout.call_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so on a break the exception below names exactly the
    // view that was not found. Example: if recyclerView is missing, emptyStub and loadingView
    // resolve, then the break happens and refreshLayout is never looked up.
    missingId: {
      id = com.zaldanor.R.id.emptyStub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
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

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new CallRecordListBinding((ConstraintLayout) rootView, emptyStub, loadingView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
