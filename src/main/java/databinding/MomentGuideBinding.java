/*
 * Looks up four child views (an SVGA animation view, a bottom ConstraintLayout, a TextView and an
 * arrow ImageView) under a root and keeps them in final fields for callers. inflate adds the
 * layout's views straight into the caller's parent and then binds that parent, so the parent
 * itself becomes the root of the binding. bind can also be called on its own for a view tree that
 * is already in place, and it fails with a NullPointerException naming the first view it cannot
 * find.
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
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the layout_moment_guide layout.
 */
public final class MomentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svgaAnim;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivArrow;

  private MomentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitSVGAImageView svgaAnim, @NonNull ConstraintLayout clBottom,
      @NonNull TextView tvContent, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.svgaAnim = svgaAnim;
    this.clBottom = clBottom;
    this.tvContent = tvContent;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentGuideBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", before any
    // inflation happens; the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form with a non-null parent attaches the inflated views to parent, which is
    // why the binding is built from parent rather than from the value inflate returns.
    inflater.inflate(com.zaldanor.R.layout.layout_moment_guide, parent);
    // bind casts its argument to ConstraintLayout, so the parent passed in here must be a
    // ConstraintLayout or this call throws ClassCastException.
    return bind(parent);
  }

  @NonNull
  public static MomentGuideBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup returns null and breaks out of the
    // labeled block, it still holds the resource id of the view that was missing.
    int id;
    missingId: {
      id = com.zaldanor.R.id.svgaAnim;
      UiKitSVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MomentGuideBinding((ConstraintLayout) rootView, svgaAnim, clBottom, tvContent, ivArrow);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Lookups
    // run in field order, so if clBottom and ivArrow are both absent, the message names clBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
