/*
 * Gives typed access to the container, member list and select-all views of the
 * gift_member_list_pview layout. Both inflate overloads end in bind, which finds each view under
 * the root and passes them to the private constructor. A binding is therefore built with all three
 * views or not built at all. getRoot returns the ConstraintLayout the views were found under.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the gift_member_list_pview layout.
 */
public final class GiftMemberListPViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final TextView selectAllButton;

  private GiftMemberListPViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View container,
      @NonNull RecyclerView memberRecycler,
      @NonNull TextView selectAllButton) {
    this.rootView = rootView;
    this.container = container;
    this.memberRecycler = memberRecycler;
    this.selectAllButton = selectAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftMemberListPViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftMemberListPViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. A null parent
    // is fine as long as attachToParent is false.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_member_list_pview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftMemberListPViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id on the first view not
    // found, and the exception below names that view.
    missingId: {
      id = com.zaldanor.R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.memberRecycler;
      RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycler == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selectAllButton;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GiftMemberListPViewBinding((ConstraintLayout) rootView, container, memberRecycler, selectAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
