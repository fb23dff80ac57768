/*
 * Gives typed access to the redDot, tabIndicator and tabText views of the gift_tab layout, rooted
 * at a ConstraintLayout. Callers either inflate a new tree, which ends in bind, or call bind on a
 * view tree that already exists. bind checks the views in order and throws at the first one
 * absent, so a returned binding never has a null field.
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

/**
 * Views of the gift_tab layout.
 */
public final class GiftTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View redDot;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tabText;

  private GiftTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View redDot,
      @NonNull View tabIndicator,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent gives the root layout parameters from it. The parent's children
    // stay unchanged until addView below.
    View root = inflater.inflate(com.zaldanor.R.layout.gift_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTabBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one exit: any null breaks out of this block to the code below. That
    // code names the id still stored in id.
    missingId: {
      id = com.zaldanor.R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new GiftTabBinding((ConstraintLayout) rootView, redDot, tabIndicator, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
