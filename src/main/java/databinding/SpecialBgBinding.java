/*
 * Wraps the special_bg layout, whose root is a ConstraintLayout, and exposes its discount TextView
 * and UiKitSVGAImageView. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument inflate builds the tree and hands it to bind. bind finds each child by id in a
 * fixed order and then either constructs the binding or throws.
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
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the special_bg layout.
 */
public final class SpecialBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final UiKitSVGAImageView effectView;

  private SpecialBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountText,
      @NonNull UiKitSVGAImageView effectView) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.special_bg, parent, false);
    // Passing true together with a null parent throws NullPointerException at addView, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.effectView;
      // This lookup runs only after discountText was found, so when both views are absent the
      // error names discountText.
      UiKitSVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      return new SpecialBgBinding((ConstraintLayout) rootView, discountText, effectView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
