/*
 * Inflates the QA option layout and exposes a RecyclerView and two text views beside the root
 * ConstraintLayout. The inflate overloads build the tree, optionally add it to a parent and finish
 * in bind. bind checks bottom, then list, then top, and throws with the resource name of the first
 * ID it cannot find.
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
 * Views of the item_qa_option layout.
 */
public final class QaOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView top;

  private QaOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottom,
      @NonNull RecyclerView list,
      @NonNull TextView top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.list = list;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is given only for layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.item_qa_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaOptionBinding bind(@NonNull View rootView) {
    int id;
    // Because the block exits at the first null, a layout missing both bottom and top reports only
    // bottom.
    missingId: {
      id = com.zaldanor.R.id.bottom;
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root cast runs after all three lookups and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new QaOptionBinding((ConstraintLayout) rootView, bottom, list, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
