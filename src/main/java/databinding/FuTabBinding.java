/*
 * Binds three tab LinearLayouts from a layout that is inflated straight into a caller-supplied
 * parent. Unlike the other holders here, the parent itself becomes the root, so the only inflate
 * overload requires a non-null parent and there is no detached variant.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;

/**
 * Views of the fu_tab_layout layout.
 */
public final class FuTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterTab;

  @NonNull
  public final LinearLayout skinTab;

  @NonNull
  public final LinearLayout styleTab;

  private FuTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterTab,
      @NonNull LinearLayout skinTab,
      @NonNull LinearLayout styleTab) {
    this.rootView = rootView;
    this.filterTab = filterTab;
    this.skinTab = skinTab;
    this.styleTab = styleTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check fails fast with message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, making them the parent's own
    // children.
    inflater.inflate(com.zaldanor.R.layout.fu_tab_layout, parent);
    // The root passed to bind is parent itself, not a new view.
    return bind(parent);
  }

  @NonNull
  public static FuTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.filterTab;
      LinearLayout filterTab = ViewBindings.findChildViewById(rootView, id);
      if (filterTab == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.skinTab;
      LinearLayout skinTab = ViewBindings.findChildViewById(rootView, id);
      if (skinTab == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.styleTab;
      LinearLayout styleTab = ViewBindings.findChildViewById(rootView, id);
      if (styleTab == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root, the parent when coming from inflate, is a
      // LinearLayout.
      return new FuTabBinding((LinearLayout) rootView, filterTab, skinTab, styleTab);
    }
    // Names the first tab id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
