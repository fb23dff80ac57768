/*
 * Binds the party_live_member_rank layout: two background views, a MagicIndicator, a ViewPager and
 * a close TextView under a FrameLayout root. inflate produces the tree and hands it to bind. bind
 * checks the five ids in a fixed order and returns a binding only when all of them are present,
 * otherwise it throws naming the first gap.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the party_live_member_rank layout.
 */
public final class PartyLiveMemberRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * topBackground and bottomBackground are typed as plain View, so only View methods can be used
   * on them without a cast.
   */
  @NonNull
  public final View topBackground;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView closeView;

  private PartyLiveMemberRankBinding(@NonNull FrameLayout rootView,
      @NonNull View topBackground,
      @NonNull View bottomBackground,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager,
      @NonNull TextView closeView) {
    this.rootView = rootView;
    this.topBackground = topBackground;
    this.bottomBackground = bottomBackground;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyLiveMemberRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyLiveMemberRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step, so
    // attachToParent true requires a parent that is not null.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_member_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyLiveMemberRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zaldanor.R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPager;
      // This is the androidx ViewPager. A layout that puts another pager type under this id would
      // fail the assignment with ClassCastException rather than with the missing-view exception.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The root has to be a FrameLayout for the cast to succeed.
      return new PartyLiveMemberRankBinding((FrameLayout) rootView, topBackground, bottomBackground, magicIndicator, viewPager, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
