/*
 * Binds twenty-one id-bearing views of the uikit_text_dialog layout, under a ConstraintLayout
 * root, into public final fields. The inflate overloads inflate the layout and pass its root to
 * bind, which can also be used on a view inflated elsewhere. bind searches for each id in a fixed
 * order and constructs the binding only once every view is present, so a layout missing any one of
 * them cannot produce a partly filled binding. The fields are final, so they stay tied to the
 * views of one inflation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the uikit_text_dialog layout.
 */
public final class UiKitTextDialogBinding implements ViewBinding {
  /**
   * The dialog's top-level view; bind sets it by casting the view it was given, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDivider and btnsDividerView are looked up as plain View, so a view of any class that
   * carries those ids satisfies them.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final View btnsDividerView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException; the same holds for each typed field below.
   */
  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout multiButtonLayout;

  @NonNull
  public final LinearLayout negativeButton;

  @NonNull
  public final LinearLayout positiveButton;

  @NonNull
  public final LinearLayout subNegativeButton;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentSub;

  @NonNull
  public final TextView tvNegativeMain;

  @NonNull
  public final TextView tvNegativeSide;

  @NonNull
  public final TextView tvPositiveMain;

  @NonNull
  public final TextView tvPositiveSide;

  @NonNull
  public final TextView tvSingleButton;

  @NonNull
  public final TextView tvSubNegativeMain;

  @NonNull
  public final TextView tvSubNegativeSide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Private so that instances come only from bind, which has checked every argument for null; the
   * parameter order matches the field declarations and the call in bind.
   */
  private UiKitTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnDivider,
      @NonNull View btnsDividerView,
      @NonNull FrameLayout closeLayout,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout multiButtonLayout,
      @NonNull LinearLayout negativeButton,
      @NonNull LinearLayout positiveButton,
      @NonNull LinearLayout subNegativeButton,
      @NonNull View titleDivider,
      @NonNull LinearLayout titleLayout,
      @NonNull TextView tvContent,
      @NonNull TextView tvContentSub,
      @NonNull TextView tvNegativeMain,
      @NonNull TextView tvNegativeSide,
      @NonNull TextView tvPositiveMain,
      @NonNull TextView tvPositiveSide,
      @NonNull TextView tvSingleButton,
      @NonNull TextView tvSubNegativeMain,
      @NonNull TextView tvSubNegativeSide,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.btnsDividerView = btnsDividerView;
    this.closeLayout = closeLayout;
    this.ivClose = ivClose;
    this.multiButtonLayout = multiButtonLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.subNegativeButton = subNegativeButton;
    this.titleDivider = titleDivider;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvContentSub = tvContentSub;
    this.tvNegativeMain = tvNegativeMain;
    this.tvNegativeSide = tvNegativeSide;
    this.tvPositiveMain = tvPositiveMain;
    this.tvPositiveSide = tvPositiveSide;
    this.tvSingleButton = tvSingleButton;
    this.tvSubNegativeMain = tvSubNegativeMain;
    this.tvSubNegativeSide = tvSubNegativeSide;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static UiKitTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiKitTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so that the parent only provides layout parameters; the
    // explicit addView does the attaching and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(com.zaldanor.R.layout.uikit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root rather than parent, because attaching does not change
    // which view heads the inflated tree.
    return bind(root);
  }

  @NonNull
  public static UiKitTextDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is written before every search, so after a break it names
    // the view that was not found.
    int id;
    // The labeled block works as an early exit: any failed lookup breaks to the error path after
    // it, and only a run in which all twenty-one lookups succeed reaches the return.
    missingId: {
      id = com.zaldanor.R.id.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnsDividerView;
      View btnsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (btnsDividerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeLayout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.multiButtonLayout;
      LinearLayout multiButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiButtonLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.negativeButton;
      LinearLayout negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.positiveButton;
      LinearLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.subNegativeButton;
      LinearLayout subNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (subNegativeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The TextView lookups keep the same alphabetical order as the fields, so if tvTitle and
      // tvContent were both absent, the message would name tvContent because it is checked first.
      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContentSub;
      TextView tvContentSub = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSub == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNegativeMain;
      TextView tvNegativeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeMain == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNegativeSide;
      TextView tvNegativeSide = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeSide == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPositiveMain;
      TextView tvPositiveMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveMain == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPositiveSide;
      TextView tvPositiveSide = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveSide == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSingleButton;
      TextView tvSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSubNegativeMain;
      TextView tvSubNegativeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNegativeMain == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSubNegativeSide;
      TextView tvSubNegativeSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNegativeSide == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitleLabel;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when bind is given a view of another
      // type; the arguments follow the constructor's parameter order.
      return new UiKitTextDialogBinding((ConstraintLayout) rootView, btnDivider, btnsDividerView, closeLayout, ivClose, multiButtonLayout, negativeButton, positiveButton, subNegativeButton, titleDivider, titleLayout, tvContent, tvContentSub, tvNegativeMain, tvNegativeSide, tvPositiveMain, tvPositiveSide, tvSingleButton, tvSubNegativeMain, tvSubNegativeSide, tvTitle, tvTitleLabel);
    }
    // getResourceName converts the saved numeric id into its full resource name, so the exception
    // names the missing view; for example, it names ivClose when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
