/*
 * Binds the dialog_hint layout: inflate builds a ConstraintLayout root, and bind fetches seven
 * required children, three button texts, a close image, and title and content texts, throwing an
 * exception that names the first one not found. Both layoutContent and tvContent are TextViews
 * here; the binding only exposes them and sets no text.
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
 * Views of the dialog_hint layout.
 */
public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnSingle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and the order of the arguments matches the order of the lookups there.
   */
  private DialogHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative,
      @NonNull TextView btnPositive,
      @NonNull TextView btnSingle,
      @NonNull ImageView ivClose,
      @NonNull TextView layoutContent,
      @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSingle = btnSingle;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so this call returns the dialog root; parent, if present, still shapes
    // its layout params.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_hint, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the target, so a break carries the missing id out of the
    // labeled block. The order is btnNegative, btnPositive, btnSingle, ivClose, layoutContent,
    // tvContent, tvTitle; if only tvTitle is absent, all six earlier lookups succeed and the
    // message names tvTitle.
    int id;
    missingId: {
      id = com.zaldanor.R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnSingle;
      TextView btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutContent;
      // The result is typed TextView, so a view of another type under this id throws
      // ClassCastException here.
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new DialogHintBinding((ConstraintLayout) rootView, btnNegative, btnPositive, btnSingle, ivClose, layoutContent, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
