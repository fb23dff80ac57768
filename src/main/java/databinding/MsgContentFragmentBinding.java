/*
 * Finds a RecyclerView, a MultiStateContainer, and a LinearLayout with a TextView under a
 * LinearLayout root, keeping each in a final field. inflate creates the tree, optionally adds it
 * to a parent, and passes it to bind, which checks the four views in field order. Binding either
 * returns an object holding all of them or throws a NullPointerException naming the first missing
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.statepage.MultiStateContainer;

/**
 * Views of the msg_content_fragment layout.
 */
public final class MsgContentFragmentBinding implements ViewBinding {
  /**
   * Typed LinearLayout rather than ConstraintLayout, so getRoot returns a LinearLayout and bind's
   * cast requires the layout's top view to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final TextView actionText;

  private MsgContentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList,
      @NonNull MultiStateContainer stateContainer,
      @NonNull LinearLayout actionButton,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.stateContainer = stateContainer;
    this.actionButton = actionButton;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it.
    View root = inflater.inflate(com.zaldanor.R.layout.msg_content_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgContentFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so the failure path can report which view was absent.
    int id;
    missingId: {
      id = com.zaldanor.R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.stateContainer;
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.actionButton;
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MsgContentFragmentBinding((LinearLayout) rootView, contentList, stateContainer, actionButton, actionText);
    }
    // Lookups stop at the first gap, so a layout missing both stateContainer and actionText yields
    // a message naming stateContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
