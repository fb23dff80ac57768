/*
 * Builds a holder for the free card tip view with four required children, located by bind after
 * either inflate overload creates the hierarchy. A missing child stops construction with an
 * exception naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the free_card_tip layout.
 */
public final class FreeCardTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so only View members such as click listeners and visibility are reachable
   * without a cast.
   */
  @NonNull
  public final View viewConfirm;

  private FreeCardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCard,
      @NonNull ImageView ivClose,
      @NonNull TextView tvContent,
      @NonNull View viewConfirm) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeCardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy; the caller must add getRoot() to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeCardTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here on purpose, so addView below is the only attach step; parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.free_card_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCardTipBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the first child that was not found.
    int id;
    missingId: {
      id = com.zaldanor.R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewConfirm;
      // Returns null for a non-ViewGroup root, which also ends in the exception below.
      View viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FreeCardTipBinding((ConstraintLayout) rootView, ivCard, ivClose, tvContent, viewConfirm);
    }
    // The resource name for id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
