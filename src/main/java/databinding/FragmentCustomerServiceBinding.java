/*
 * Binds the customer-service chat screen: a title bar, a message list inside a refresh layout, a
 * loading view, and an input area with a SlideEditText, emoji and send buttons and helper views.
 * inflate builds the tree and always passes it to bind. bind resolves the ten children by id in
 * declaration order, then either wraps them with the ConstraintLayout root or throws naming the
 * first missing one. No listeners are set here; the binding only gathers references.
 */
package databinding;

import com.quabevex.view.SlideEditText;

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
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;
import com.core.uikit.view.UiKitTitleBar;

/**
 * Views of the fragment_customer_service layout.
 */
public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiButton;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final View layoutHelper;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * The layout element with this id must be a SlideEditText or a subclass. findChildViewById casts
   * without checking, so a mismatch shows up as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SlideEditText messageEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * A View field may be named toString because fields and methods live in separate namespaces; it
   * does not override or hide Object.toString().
   */
  @NonNull
  public final View toString;

  private FragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emojiButton,
      @NonNull View inputLayout,
      @NonNull View layoutHelper,
      @NonNull UiKitLoadingView loadingView,
      @NonNull SlideEditText messageEdit,
      @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull TextView sendButton,
      @NonNull UiKitTitleBar titleBar,
      @NonNull View toString) {
    this.rootView = rootView;
    this.emojiButton = emojiButton;
    this.inputLayout = inputLayout;
    this.layoutHelper = layoutHelper;
    this.loadingView = loadingView;
    this.messageEdit = messageEdit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendButton = sendButton;
    this.titleBar = titleBar;
    this.toString = toString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root itself; an attaching
    // inflate would return parent instead.
    View root = inflater.inflate(com.zaldanor.R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so it always names the view being searched for when a
    // break leaves the block. For example, a layout lacking sendButton passes seven lookups and
    // reports sendButton, never reaching titleBar or toString.
    missingId: {
      id = com.zaldanor.R.id.emojiButton;
      TextView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutHelper;
      View layoutHelper = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelper == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.messageEdit;
      SlideEditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.toString;
      View toString = ViewBindings.findChildViewById(rootView, id);
      if (toString == null) {
        break missingId;
      }

      // All ten lookups succeeded here; casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentCustomerServiceBinding((ConstraintLayout) rootView, emojiButton, inputLayout, layoutHelper, loadingView, messageEdit, recyclerView, refreshLayout, sendButton, titleBar, toString);
    }
    // Resolves the numeric id to its resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
