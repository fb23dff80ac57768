/*
 * View binding for the pay_lado_vip_level_upgrade layout: it inflates the layout, then looks up
 * three required children and wraps them together with the root ConstraintLayout. Both inflate
 * overloads end in bind, which can also be called directly on an already inflated view. Lookups
 * happen in a fixed order, and the first missing view stops binding with an exception that names
 * its resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the pay_lado_vip_level_upgrade layout.
 */
public final class LevelUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView recyclerView;

  private LevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmView,
      @NonNull TextView descText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.descText = descText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so the parent is used only for layout parameters;
    // attaching happens separately, so root is always the layout's own top view.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_lado_vip_level_upgrade, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the view that was
    // missing. For example, if confirmView and descText are found but recyclerView is not, the
    // error names R.id.recyclerView.
    missingId: {
      id = com.zaldanor.R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LevelUpgradeBinding((ConstraintLayout) rootView, confirmView, descText, recyclerView);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
