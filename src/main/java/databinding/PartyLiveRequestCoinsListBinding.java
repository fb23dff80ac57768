/*
 * Binds the party_live_request_coins_list layout: a RecyclerView, a loading view and an
 * empty-state Group under a ConstraintLayout root. Only the three-argument inflate and bind exist,
 * so callers must always pass a parent argument, which may be null, and an attach flag. bind finds
 * the three ids in order and either returns the binding or throws on the first one that is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the party_live_request_coins_list layout (the room's request-coins list dialog).
 */
public final class PartyLiveRequestCoinsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final Group emptyGroup;

  /**
   * Every reference is set once here and never changes, so each binding stays tied to the one view
   * tree it was built from.
   */
  private PartyLiveRequestCoinsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull UiKitLoadingView loadingView, @NonNull Group emptyGroup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.emptyGroup = emptyGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyLiveRequestCoinsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The optional addView below is what attaches the
    // root, and it needs a parent that is not null.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_request_coins_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyLiveRequestCoinsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is recyclerView, loadingView, then emptyGroup. When more than one is
      // missing, only the first in that order is named.
      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }
      // The cast makes a ConstraintLayout root a requirement; another root type throws
      // ClassCastException.
      return new PartyLiveRequestCoinsListBinding((ConstraintLayout) rootView, recyclerView, loadingView, emptyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
