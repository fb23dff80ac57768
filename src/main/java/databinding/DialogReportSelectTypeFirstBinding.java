/*
 * Finds and holds five required children of a report-type selection layout rooted at a
 * ConstraintLayout: close and mask views, a UiKitLoadingView, a nickname TextView and a
 * RecyclerView. inflate builds the tree without attaching, adds it to the parent when asked, then
 * delegates to bind. bind can also be used on a tree inflated elsewhere.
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
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the dialog_report_select_type_first layout.
 */
public final class DialogReportSelectTypeFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogReportSelectTypeFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull View maskView,
      @NonNull TextView nickNameView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.loadingView = loadingView;
    this.maskView = maskView;
    this.nickNameView = nickNameView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportSelectTypeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportSelectTypeFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_report_select_type_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportSelectTypeFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was not found,
    // and later lookups are skipped. If all five are missing, the message names closeView, the
    // first one tried.
    missingId: {
      id = com.zaldanor.R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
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

      id = com.zaldanor.R.id.nickNameView;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All five views are non-null here, matching the @NonNull fields; a root that is not a
      // ConstraintLayout fails this cast.
      return new DialogReportSelectTypeFirstBinding((ConstraintLayout) rootView, closeView, loadingView, maskView, nickNameView, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
