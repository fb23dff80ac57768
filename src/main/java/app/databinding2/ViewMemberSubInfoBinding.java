/*
 * View binding for a LinearLayout root holding two TextViews, tvContent and tvTitle. The inflate
 * overloads build the view tree from the member_view_sub_info layout and pass its root to bind.
 * bind finds both children by id, checking tvContent first. It builds the binding only if both are
 * present; otherwise it throws naming the id that was not found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the member_view_sub_info layout.
 */
public final class ViewMemberSubInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewMemberSubInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberSubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberSubInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens afterwards, so the returned
    // root is always the inflated LinearLayout.
    View root = inflater.inflate(com.zaldanor.R.layout.member_view_sub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberSubInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and still holds it when a break leaves the block. If both views
    // are missing, the message names tvContent because it is checked first.
    missingId: {
      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewMemberSubInfoBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
