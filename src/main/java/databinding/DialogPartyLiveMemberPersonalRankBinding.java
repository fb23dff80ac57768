/*
 * Finds and holds the views of a layout whose root is a LinearLayout containing a ViewPager and a
 * rule TextView. Both inflate overloads end in bind. bind looks up each required child by id and
 * throws with the missing id's resource name if one is absent, so a returned binding has every
 * field set.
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
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the dialog_party_live_member_personal_rank layout.
 */
public final class DialogPartyLiveMemberPersonalRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView ruleButton;

  private DialogPartyLiveMemberPersonalRankBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager,
      @NonNull TextView ruleButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.ruleButton = ruleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyLiveMemberPersonalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyLiveMemberPersonalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params and is never attached here, so the addView below is
    // the single attachment. When attachToParent is true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_party_live_member_personal_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyLiveMemberPersonalRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id being
    // sought, so the single throw after the block names the first missing view.
    missingId: {
      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ruleButton;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogPartyLiveMemberPersonalRankBinding((LinearLayout) rootView, viewPager, ruleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
