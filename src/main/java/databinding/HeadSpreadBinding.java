/*
 * Binds the ivHead, svgaLiveStatus and tvLiveStatus views of the uikit_head_spread_view layout
 * inside a parent that already exists. inflate adds the layout's contents straight into the parent
 * and then binds the parent itself. The parent therefore serves as the root and must be a
 * ConstraintLayout.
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
 * Views of the uikit_head_spread_view layout.
 */
public final class HeadSpreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final UiKitSVGAImageView svgaLiveStatus;

  @NonNull
  public final TextView tvLiveStatus;

  private HeadSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead,
      @NonNull UiKitSVGAImageView svgaLiveStatus,
      @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.svgaLiveStatus = svgaLiveStatus;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSpreadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter is marked NonNull, but this explicit check still guards it. A null parent
    // produces a NullPointerException with the message parent before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to it, so the
    // lookups below search the parent.
    inflater.inflate(com.zaldanor.R.layout.uikit_head_spread_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HeadSpreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaLiveStatus;
      UiKitSVGAImageView svgaLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (svgaLiveStatus == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvLiveStatus;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // rootView is the parent given to inflate, or the view passed to bind, and here it is cast
      // to ConstraintLayout.
      return new HeadSpreadBinding((ConstraintLayout) rootView, ivHead, svgaLiveStatus, tvLiveStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
