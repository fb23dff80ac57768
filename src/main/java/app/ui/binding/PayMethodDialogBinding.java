/*
 * Binds one inflated dialog layout to thirty-five typed children: thirteen text views, eight image
 * views, three ConstraintLayout Groups, a loading view, three RecyclerViews and seven plain views.
 * inflate builds the tree and passes its root to bind, which checks the children one by one in
 * declaration order. bind creates the instance only when all of them are present. The first
 * missing child stops the checks and raises an exception naming its id. Showing or hiding sections
 * and filling lists is left to the code that holds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the pay_method_dialog layout.
 */
public final class PayMethodDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the cast in bind guarantees that it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no listeners or text on any field, so views such as this one react only to
   * handlers that calling code installs.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnCopyBeneficiary;

  @NonNull
  public final ImageView btnCopyCode;

  @NonNull
  public final ImageView btnCopyName;

  @NonNull
  public final ImageView btnCopyNumber;

  @NonNull
  public final ImageView btnSaveImage;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
   * whose id it lists, so those views can be shown or hidden as a unit.
   */
  @NonNull
  public final Group groupBankAccount;

  /**
   * Works like groupBankAccount, applied to the ids that this group lists.
   */
  @NonNull
  public final Group groupDirectPay;

  @NonNull
  public final Group groupQrCode;

  @NonNull
  public final ImageView ivDirectImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * bind checks that a view exists under this id and, through the typed assignment, that it is a
   * UiKitLoadingView.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * No adapter is set by this class. Like the other two RecyclerView fields, it shows no rows
   * until calling code attaches one.
   */
  @NonNull
  public final RecyclerView rvBags;

  @NonNull
  public final RecyclerView rvDirectInfo;

  @NonNull
  public final RecyclerView rvPayMethods;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBeneficiary;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkuCount;

  @NonNull
  public final TextView tvSkuNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven fields from here to viewVipTop are typed as plain View, so bind accepts any view
   * class under their ids.
   */
  @NonNull
  public final View viewBagInfo;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCoinTop;

  @NonNull
  public final View viewDismissArea;

  @NonNull
  public final View viewPresentDivider;

  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final View viewVipTop;

  /**
   * Takes the root plus all thirty-five children, in the same order that bind finds them. Because
   * it is private, it only ever receives views that have passed a null check.
   */
  private PayMethodDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm,
      @NonNull ImageView btnCopyBeneficiary,
      @NonNull ImageView btnCopyCode,
      @NonNull ImageView btnCopyName,
      @NonNull ImageView btnCopyNumber,
      @NonNull ImageView btnSaveImage,
      @NonNull Group groupBankAccount,
      @NonNull Group groupDirectPay,
      @NonNull Group groupQrCode,
      @NonNull ImageView ivDirectImage,
      @NonNull ImageView ivIcon,
      @NonNull ImageView ivQrCode,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView rvBags,
      @NonNull RecyclerView rvDirectInfo,
      @NonNull RecyclerView rvPayMethods,
      @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBeneficiary,
      @NonNull TextView tvCode,
      @NonNull TextView tvCountLabel,
      @NonNull TextView tvDesc,
      @NonNull TextView tvHeader,
      @NonNull TextView tvPresent,
      @NonNull TextView tvPrice,
      @NonNull TextView tvSkuCount,
      @NonNull TextView tvSkuNum,
      @NonNull TextView tvTitle,
      @NonNull View viewBagInfo,
      @NonNull View viewBottom,
      @NonNull View viewCoinTop,
      @NonNull View viewDismissArea,
      @NonNull View viewPresentDivider,
      @NonNull View viewTopDivider,
      @NonNull View viewVipTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCopyBeneficiary = btnCopyBeneficiary;
    this.btnCopyCode = btnCopyCode;
    this.btnCopyName = btnCopyName;
    this.btnCopyNumber = btnCopyNumber;
    this.btnSaveImage = btnSaveImage;
    this.groupBankAccount = groupBankAccount;
    this.groupDirectPay = groupDirectPay;
    this.groupQrCode = groupQrCode;
    this.ivDirectImage = ivDirectImage;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.loadingView = loadingView;
    this.rvBags = rvBags;
    this.rvDirectInfo = rvDirectInfo;
    this.rvPayMethods = rvPayMethods;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBeneficiary = tvBeneficiary;
    this.tvCode = tvCode;
    this.tvCountLabel = tvCountLabel;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvPresent = tvPresent;
    this.tvPrice = tvPrice;
    this.tvSkuCount = tvSkuCount;
    this.tvSkuNum = tvSkuNum;
    this.tvTitle = tvTitle;
    this.viewBagInfo = viewBagInfo;
    this.viewBottom = viewBottom;
    this.viewCoinTop = viewCoinTop;
    this.viewDismissArea = viewDismissArea;
    this.viewPresentDivider = viewPresentDivider;
    this.viewTopDivider = viewTopDivider;
    this.viewVipTop = viewVipTop;
  }

  /**
   * Returns the layout's outermost view, the one to place in a window or a parent; every other
   * field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's own layout_ attributes are not turned into layout params until
   * it is added to a container.
   */
  @NonNull
  public static PayMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never allowed to attach, so root is the layout's own view rather than
    // parent. A given parent still shapes root's layout params.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_method_dialog, parent, false);
    // Callers that pass true here must also pass a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty-five lookups in a row, each searching only the descendants of rootView. For any
   * one of them, a view of the wrong class under that id ends in a ClassCastException rather than
   * the message below.
   */
  @NonNull
  public static PayMethodDialogBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup, so when a lookup returns null it still holds that lookup's
    // id.
    int id;
    // Each break leaves this block early and lands on the exception after it, so no partial
    // binding is ever returned.
    missingId: {
      id = com.zaldanor.R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnCopyBeneficiary;
      ImageView btnCopyBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyBeneficiary == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnCopyCode;
      ImageView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnCopyName;
      ImageView btnCopyName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnCopyNumber;
      ImageView btnCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNumber == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnSaveImage;
      ImageView btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      // A Group is a real view in the tree, so findChildViewById finds it by its id like any other
      // child.
      id = com.zaldanor.R.id.groupBankAccount;
      Group groupBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupBankAccount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.groupDirectPay;
      Group groupDirectPay = ViewBindings.findChildViewById(rootView, id);
      if (groupDirectPay == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.groupQrCode;
      Group groupQrCode = ViewBindings.findChildViewById(rootView, id);
      if (groupQrCode == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivDirectImage;
      ImageView ivDirectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvBags;
      RecyclerView rvBags = ViewBindings.findChildViewById(rootView, id);
      if (rvBags == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvDirectInfo;
      RecyclerView rvDirectInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectInfo == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvPayMethods;
      RecyclerView rvPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMethods == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvBeneficiary;
      TextView tvBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiary == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPresent;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSkuCount;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSkuNum;
      TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNum == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewBagInfo;
      View viewBagInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBagInfo == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewCoinTop;
      View viewCoinTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinTop == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewDismissArea;
      View viewDismissArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDismissArea == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPresentDivider;
      View viewPresentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPresentDivider == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The last lookup. Like viewCoinTop, this id may belong to any view class, since both are
      // typed as plain View.
      id = com.zaldanor.R.id.viewVipTop;
      View viewVipTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTop == null) {
        break missingId;
      }

      // Reached only after all thirty-five checks pass. The ConstraintLayout cast is the final
      // check and throws if the root is of another type.
      return new PayMethodDialogBinding((ConstraintLayout) rootView, btnConfirm, btnCopyBeneficiary, btnCopyCode, btnCopyName, btnCopyNumber, btnSaveImage, groupBankAccount, groupDirectPay, groupQrCode, ivDirectImage, ivIcon, ivQrCode, loadingView, rvBags, rvDirectInfo, rvPayMethods, tvAccountName, tvAccountNumber, tvBeneficiary, tvCode, tvCountLabel, tvDesc, tvHeader, tvPresent, tvPrice, tvSkuCount, tvSkuNum, tvTitle, viewBagInfo, viewBottom, viewCoinTop, viewDismissArea, viewPresentDivider, viewTopDivider, viewVipTop);
    }
    // For example, if the inflated tree lacked only tvCode, the nineteen lookups before it
    // succeed, the next returns null, and the message ends with a name of the form
    // package:id/tvCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
