/*
 * Finds and holds a StateButton, a nested ConstraintLayout and five TextViews, all beneath a
 * ConstraintLayout root. inflate builds the tree, and bind resolves the seven children in order.
 * Callers get either a binding with every view present or a NullPointerException naming the first
 * absent one. Nothing here sets text or visibility; the binding only exposes the views.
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
import com.core.uikit.view.stateview.StateButton;

/**
 * Views of the uikit_dialog_text_hint layout.
 */
public final class DialogTextHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton btnPositive;

  /**
   * A second ConstraintLayout inside the root; distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  private DialogTextHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton btnPositive,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvBottom,
      @NonNull TextView tvContent,
      @NonNull TextView tvNegative,
      @NonNull TextView tvSingle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.contentLayout = contentLayout;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root once. A null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(com.zaldanor.R.layout.uikit_dialog_text_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextHintBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order: btnPositive, contentLayout, tvBottom, tvContent,
    // tvNegative, tvSingle, tvTitle. For example, a layout lacking only tvSingle passes the first
    // five checks and breaks on the sixth with id set to R.id.tvSingle.
    missingId: {
      id = com.zaldanor.R.id.btnPositive;
      StateButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentLayout;
      // findChildViewById searches the root's children and not the root itself, so this returns
      // the nested layout even though the root is also a ConstraintLayout.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout.
      return new DialogTextHintBinding((ConstraintLayout) rootView, btnPositive, contentLayout, tvBottom, tvContent, tvNegative, tvSingle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
