/*
 * Holds the close button, a divider View and a ViewPager of the tab_share_dialog layout, under a
 * LinearLayout root. The one-argument inflate forwards to the three-argument form, which inflates
 * unattached, optionally attaches the view, and then binds. bind looks up the three children in
 * order and creates the binding through the private constructor only when all three are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the tab_share_dialog layout.
 */
public final class TabShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as a plain View, so any view with the divider id passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  private TabShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull View divider,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself for bind.
    View root = inflater.inflate(com.zaldanor.R.layout.tab_share_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with a true flag throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break as soon as a lookup returns null, with id set to that lookup's id.
    // A missing closeButton therefore stops the search before divider and viewPager.
    missingId: {
      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new TabShareDialogBinding((LinearLayout) rootView, closeButton, divider, viewPager);
    }
    // The resource name makes the message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
