/*
 * Binds the footprint dialog layout: a loading view, a tip text, a ConstraintLayout Group for the
 * empty state, a RecyclerView and a refresh layout, all under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind, which resolves the five ids in a fixed order and throws
 * naming the first that is absent. The resulting binding only exposes these references together
 * with getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;

/**
 * Views of the foot_print_dialog layout.
 */
public final class FootPrintDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView tipText;

  /**
   * A Group is itself a child view with an id, found like the others. Its visibility is applied to
   * the views it references, so the empty state can be toggled as one unit.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  private FootPrintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView tipText,
      @NonNull Group emptyGroup,
      @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tipText = tipText;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootPrintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params here. The root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.foot_print_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootPrintDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call, with id still holding the
    // id searched for last.
    missingId: {
      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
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

      // Fields are filled by position, so the argument order must match the constructor
      // parameters: loading view, tip, group, list, refresh layout.
      return new FootPrintDialogBinding((ConstraintLayout) rootView, loadingView, tipText, emptyGroup, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
