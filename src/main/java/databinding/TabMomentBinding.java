/*
 * Gives typed access to the five child views of the tab_moment layout: an indicator, two plain
 * Views, a publish TextView and a ViewPager, all under a ConstraintLayout root. Inflation always
 * goes through bind. bind looks up the children in constructor order and creates the binding only
 * when all five exist. On the first missing id it throws a NullPointerException that names that
 * view.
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
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the tab_moment layout.
 */
public final class TabMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View noticeDot;

  /**
   * Also a plain View, and of the same type as noticeDot, which makes their order in the
   * constructor call significant.
   */
  @NonNull
  public final View notificationView;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind and has all five references non-null.
   */
  private TabMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator,
      @NonNull View noticeDot,
      @NonNull View notificationView,
      @NonNull TextView publishButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.noticeDot = noticeDot;
    this.notificationView = notificationView;
    this.publishButton = publishButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the root view, not the parent, is returned and bound.
    View root = inflater.inflate(com.zaldanor.R.layout.tab_moment, parent, false);
    if (attachToParent) {
      // When attaching is requested, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMomentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break.
    int id;
    // Lookups run in a fixed order and stop at the first null. If publishButton is absent, id
    // holds its id, viewPager is never searched, and the message names publishButton.
    missingId: {
      id = com.zaldanor.R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.noticeDot;
      View noticeDot = ViewBindings.findChildViewById(rootView, id);
      if (noticeDot == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.notificationView;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.publishButton;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // noticeDot and notificationView are both Views, so swapping them here would compile but
      // mislabel the fields. The cast needs a ConstraintLayout root.
      return new TabMomentBinding((ConstraintLayout) rootView, magicIndicator, noticeDot, notificationView, publishButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
