/*
 * Finds the four child views of a call-record screen once, under a ConstraintLayout root, and
 * keeps them in final fields: a hint TextView, a hint container, a MagicIndicator and a ViewPager.
 * Callers either inflate, which always finishes in bind, or call bind on a view they already hold.
 * bind returns a holder only when every child was found, and otherwise throws an exception that
 * names the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the fragment_call_record layout.
 */
public final class FragmentCallRecordBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to ConstraintLayout; any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintButton;

  /**
   * Looked up from the root on its own, like hintButton; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final ConstraintLayout hintView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintButton,
      @NonNull ConstraintLayout hintView,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.hintButton = hintButton;
    this.hintView = hintView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done separately
    // below so that bind always receives the inflated root itself.
    View root = inflater.inflate(com.zaldanor.R.layout.fragment_call_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order hintButton, hintView, magicIndicator, viewPager, and each one
    // reassigns id first, so a break leaves id on the first failure; a missing viewPager alone is
    // reported only after the other three have been found.
    missingId: {
      id = com.zaldanor.R.id.hintButton;
      TextView hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.hintView;
      ConstraintLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field of the holder is null.
      return new FragmentCallRecordBinding((ConstraintLayout) rootView, hintButton, hintView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
