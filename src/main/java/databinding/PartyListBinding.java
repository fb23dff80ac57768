/*
 * Holds the refresh layout, the RecyclerView and the MultiStateContainer of the
 * party_list_fragment layout under a ConstraintLayout root. The inflate overloads build the view
 * tree and hand its root to bind, which looks up the three children by ID in order. A missing
 * child raises a NullPointerException carrying its resource name; otherwise the root is cast and
 * all references are stored in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.statepage.MultiStateContainer;

/**
 * Views of the party_list_fragment layout.
 */
public final class PartyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateContainer stateContainer;

  private PartyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull MultiStateContainer stateContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without attaching;
    // addView then attaches, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(com.zaldanor.R.layout.party_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup so a break reports the right child. With refreshLayout
    // present but recyclerView missing, id is R.id.recyclerView and stateContainer is never
    // searched.
    missingId: {
      id = com.zaldanor.R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.stateContainer;
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and getRoot hands back that same
      // object.
      return new PartyListBinding((ConstraintLayout) rootView, refreshLayout, recyclerView, stateContainer);
    }
    // Only reached through a break, so the name resolved here belongs to the first child not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
