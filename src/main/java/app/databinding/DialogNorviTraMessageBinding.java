/*
 * Binds the dialog_norvi_tra_message layout to typed fields for a ConstraintLayout root, an
 * empty-state group, a loading view and a RecyclerView. The inflate overloads inflate the layout
 * and then call bind, which also accepts a root inflated elsewhere. bind finds the three children
 * in a fixed order and throws for the first one missing, so a returned binding has every field
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the dialog_norvi_tra_message layout.
 */
public final class DialogNorviTraMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so the empty-state views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogNorviTraMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyGroup,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNorviTraMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorviTraMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches the root afterwards, so a
    // null parent with attachToParent true fails at that call.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_norvi_tra_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorviTraMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a check breaks out the message below names the
    // view that was not found. Example: if loadingView is missing, emptyGroup resolves, the break
    // follows, and recyclerView is never looked up.
    missingId: {
      id = com.zaldanor.R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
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

      return new DialogNorviTraMessageBinding((ConstraintLayout) rootView, emptyGroup, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
