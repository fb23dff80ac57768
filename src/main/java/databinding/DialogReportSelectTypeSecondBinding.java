/*
 * Finds and holds four required children of a second report-type selection layout with a
 * ConstraintLayout root: close and mask views, a RecyclerView and a title TextView. The two
 * inflate forms differ only in parent and attachment, and both end in bind. Every binding, whether
 * from inflating or from binding an existing tree, has passed the same checks.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the dialog_report_select_type_second layout.
 */
public final class DialogReportSelectTypeSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private DialogReportSelectTypeSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeView,
      @NonNull View maskView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportSelectTypeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's XML layout params are not
    // applied until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportSelectTypeSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_report_select_type_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportSelectTypeSecondBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeView, maskView, recyclerView, titleView; the first null result breaks out
    // of the block and leaves id on that view for the message below.
    missingId: {
      id = com.zaldanor.R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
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

      id = com.zaldanor.R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogReportSelectTypeSecondBinding((ConstraintLayout) rootView, closeView, maskView, recyclerView, titleView);
    }
    // Only reached after a break, so id is one of the four lookup ids and names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
