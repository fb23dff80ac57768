/*
 * Gives typed access to the nineteen child views of the buy_vip layout and its ConstraintLayout
 * root, so callers use fields instead of repeated findViewById calls. Both inflate overloads
 * create the view tree and pass its root to bind, and bind can also wrap a root that was inflated
 * elsewhere. Instances come only from bind, which builds one only when every listed id is found
 * under the root, so each public field is non-null for the life of the object. The binding holds
 * nothing but these final references and does no work once built.
 */
package databinding;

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
import com.core.uikit.view.UiKitHrefTextView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the buy_vip layout.
 */
public final class BuyVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its concrete type is fixed by the cast in bind,
   * not checked when the layout is inflated.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView buyButton;

  /**
   * Typed as a plain View, so callers get only View methods here whatever class the layout
   * declares under this id.
   */
  @NonNull
  public final View currentRightsContainer;

  @NonNull
  public final TextView currentRightsText;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility or elevation
   * applies to every view it references, which lets several views be shown or hidden together.
   */
  @NonNull
  public final Group dailyRightGroup;

  @NonNull
  public final Group dailyRightTitleGroup;

  @NonNull
  public final TextView descText;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Like the other RecyclerView fields, this shows nothing until the code using the binding gives
   * it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final View reloadView;

  @NonNull
  public final TextView renewalDescText;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final RecyclerView rightDailyList;

  @NonNull
  public final Group rightGroup;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final UiKitHrefTextView termsText;

  @NonNull
  public final TextView vipExpireText;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private so that only bind can create a binding, which ensures every argument was found under
   * the root before it is stored.
   */
  private BuyVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarView,
      @NonNull TextView backButton,
      @NonNull TextView buyButton,
      @NonNull View currentRightsContainer,
      @NonNull TextView currentRightsText,
      @NonNull Group dailyRightGroup,
      @NonNull Group dailyRightTitleGroup,
      @NonNull TextView descText,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView productList,
      @NonNull View reloadView,
      @NonNull TextView renewalDescText,
      @NonNull TextView retryButton,
      @NonNull RecyclerView rightDailyList,
      @NonNull Group rightGroup,
      @NonNull RecyclerView rightList,
      @NonNull UiKitHrefTextView termsText,
      @NonNull TextView vipExpireText,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.buyButton = buyButton;
    this.currentRightsContainer = currentRightsContainer;
    this.currentRightsText = currentRightsText;
    this.dailyRightGroup = dailyRightGroup;
    this.dailyRightTitleGroup = dailyRightTitleGroup;
    this.descText = descText;
    this.loadingView = loadingView;
    this.productList = productList;
    this.reloadView = reloadView;
    this.renewalDescText = renewalDescText;
    this.retryButton = retryButton;
    this.rightDailyList = rightDailyList;
    this.rightGroup = rightGroup;
    this.rightList = rightList;
    this.termsText = termsText;
    this.vipExpireText = vipExpireText;
    this.vipIcon = vipIcon;
  }

  /**
   * Returns the same root instance that bind received on every call; the narrowed return type
   * spares callers a cast when they need ConstraintLayout methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams; use the
   * three-argument overload when the view is headed for a known container.
   */
  @NonNull
  public static BuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; a non-null parent is still used to build matching LayoutParams.
    View root = inflater.inflate(com.zaldanor.R.layout.buy_vip, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so when an id is missing the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BuyVipBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block this still holds the id of the view
    // that was not found.
    int id;
    // Labeled block used as a jump target: any null lookup breaks to the error path below, and the
    // return at its end is reached only when all nineteen lookups succeed.
    missingId: {
      id = com.zaldanor.R.id.avatarView;
      // findChildViewById searches only the root's descendants and returns null when rootView is
      // not a ViewGroup; the assignment casts its generic result, so a view of another class under
      // this id throws ClassCastException instead of giving null.
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.currentRightsContainer;
      View currentRightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentRightsContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.currentRightsText;
      TextView currentRightsText = ViewBindings.findChildViewById(rootView, id);
      if (currentRightsText == null) {
        break missingId;
      }

      // A Group sits in the ConstraintLayout as a view with its own id, so it is looked up the
      // same way as the visible children.
      id = com.zaldanor.R.id.dailyRightGroup;
      Group dailyRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyRightGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.dailyRightTitleGroup;
      Group dailyRightTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyRightTitleGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.reloadView;
      View reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.renewalDescText;
      TextView renewalDescText = ViewBindings.findChildViewById(rootView, id);
      if (renewalDescText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rightDailyList;
      RecyclerView rightDailyList = ViewBindings.findChildViewById(rootView, id);
      if (rightDailyList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rightGroup;
      Group rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rightList;
      RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
      if (rightList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.termsText;
      UiKitHrefTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vipExpireText;
      TextView vipExpireText = ViewBindings.findChildViewById(rootView, id);
      if (vipExpireText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-id exception.
      return new BuyVipBinding((ConstraintLayout) rootView, avatarView, backButton, buyButton, currentRightsContainer, currentRightsText, dailyRightGroup, dailyRightTitleGroup, descText, loadingView, productList, reloadView, renewalDescText, retryButton, rightDailyList, rightGroup, rightList, termsText, vipExpireText, vipIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; for
    // an id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null field for later. Lookups run in field order, so
    // only the first missing id is reported: if vipIcon alone is absent, the eighteen earlier
    // lookups pass and the message ends with the resource name of vipIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
