/*
 * Inflates or wraps the block_confirm layout and caches its loading view and three text views:
 * cancel, confirm and content. Both inflate overloads end in bind, which resolves the IDs in that
 * order. It returns a binding only when all four exist under a ConstraintLayout root; otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the block_confirm layout.
 */
public final class BlockConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are views beneath it, found by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private BlockConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater only borrows parent for layout
    // params; pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.block_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so a break always leaves behind the ID of the view
    // that was not found.
    missingId: {
      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast is the only step left that can fail.
      return new BlockConfirmBinding((ConstraintLayout) rootView, loadingView, tvCancel, tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
