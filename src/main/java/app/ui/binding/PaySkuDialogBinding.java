/*
 * Gives typed access to the nine child views of one layout plus its root. A caller inflates the
 * layout through inflate, which passes the new root to bind, or calls bind directly on a view tree
 * it already has. bind resolves every child by id in a fixed order and throws as soon as one is
 * absent, so a returned holder always has all ten references set. The fields are final and public,
 * so the same view objects are shared with whoever holds the binding.
 */
package app.ui.binding;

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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.youth.banner.Banner;

/**
 * Views of the pay_sku_dialog layout.
 */
public final class PaySkuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only the other fields
   * need their exact class.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reloadView;

  @NonNull
  public final TextView tipText;

  private PaySkuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner,
      @NonNull ImageView closeButton,
      @NonNull TextView coinCountText,
      @NonNull Group contentGroup,
      @NonNull UiKitLoadingView loadingView,
      @NonNull View maskView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView reloadView,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeButton = closeButton;
    this.coinCountText = coinCountText;
    this.contentGroup = contentGroup;
    this.loadingView = loadingView;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.reloadView = reloadView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySkuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params match the
    // parent, while the attach decision stays with the caller's flag.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_sku_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still set to
    // the view that was not found.
    missingId: {
      id = com.zaldanor.R.id.banner;
      // ViewBindings.findChildViewById searches the children of rootView, so a view must sit below
      // the root, not be the root.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.reloadView;
      TextView reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new PaySkuDialogBinding((ConstraintLayout) rootView, banner, closeButton, coinCountText, contentGroup, loadingView, maskView, recyclerView, reloadView, tipText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the error
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
