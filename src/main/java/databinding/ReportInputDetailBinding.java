/*
 * Wraps the report-detail layout and exposes ten child views: three action views, two text inputs
 * with their count labels, two titles and a loading view. inflate builds the tree and passes it to
 * bind; bind can also be called on an existing tree. Lookups run in a fixed order and the first
 * missing id ends the attempt with an exception, so a returned binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the report_input_detail layout.
 */
public final class ReportInputDetailBinding implements ViewBinding {
  /**
   * The tree's root; bind casts the passed view to ConstraintLayout, so a root of another type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as are btnClose and btnSubmit, so callers get only View methods such as
   * click listeners on these, whatever widget the layout uses.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etExtra;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  private ReportInputDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnCancel,
      @NonNull View btnClose,
      @NonNull View btnSubmit,
      @NonNull EditText etContent,
      @NonNull EditText etExtra,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView tvContentCount,
      @NonNull TextView tvExtraCount,
      @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etExtra = etExtra;
    this.loadingView = loadingView;
    this.tvContentCount = tvContentCount;
    this.tvExtraCount = tvExtraCount;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ReportInputDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that parent only supplies layout params; the view is
   * added manually afterwards, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ReportInputDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.report_input_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportInputDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this block leaves it holding the
    // missing view's id. Example: with etExtra absent, the three action views and etContent were
    // found and dropped, and the exception names etExtra.
    missingId: {
      id = com.zaldanor.R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnSubmit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.etExtra;
      EditText etExtra = ViewBindings.findChildViewById(rootView, id);
      if (etExtra == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      // findChildViewById is generic, so the cast to UiKitLoadingView happens on assignment; a
      // view of another type under this id throws ClassCastException instead of breaking to the
      // missing-view error.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvFirstTitle;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSecondTitle;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new ReportInputDetailBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnSubmit, etContent, etExtra, loadingView, tvContentCount, tvExtraCount, tvFirstTitle, tvSecondTitle);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
