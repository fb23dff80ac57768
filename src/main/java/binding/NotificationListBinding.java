/*
 * View binding for the moment_notification_list layout, with a ConstraintLayout root and seventeen
 * required children. The children cover the title bar, message list, empty state, input row and a
 * selection list. inflate creates the tree unattached, optionally adds it to parent, then bind
 * looks up the children one by one in the order the constructor takes them. The first missing view
 * ends the lookup with a NullPointerException naming its ID; otherwise all fields are set once and
 * never change.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitRefreshLayout;

/**
 * Views of the moment_notification_list layout.
 */
public final class NotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final Group groupInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSend;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View keyboardSpace;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View touchMask;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvSelectType;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private NotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMsg,
      @NonNull Group groupInput,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSend,
      @NonNull View keyboardSpace,
      @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSelect,
      @NonNull FrameLayout selectLayout,
      @NonNull ConstraintLayout titleBar,
      @NonNull View touchMask,
      @NonNull TextView tvEmptyHint,
      @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvSelectType) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.groupInput = groupInput;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivSend = ivSend;
    this.keyboardSpace = keyboardSpace;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvSelect = rvSelect;
    this.selectLayout = selectLayout;
    this.titleBar = titleBar;
    this.touchMask = touchMask;
    this.tvEmptyHint = tvEmptyHint;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvSelectType = tvSelectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which returns a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here; any adding happens below, so bind always sees the just-inflated root.
    View root = inflater.inflate(com.zaldanor.R.layout.moment_notification_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path after the block knows which view was
    // absent.
    int id;
    // Every path through this block either breaks out on a null lookup or returns the finished
    // binding.
    missingId: {
      id = com.zaldanor.R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.groupInput;
      // Group extends View through ConstraintHelper, so the generic lookup returns it like any
      // other view.
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.keyboardSpace;
      View keyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpace == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = com.zaldanor.R.id.rvSelect;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.selectLayout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.touchMask;
      View touchMask = ViewBindings.findChildViewById(rootView, id);
      if (touchMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvEmptyHint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSelectType;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; the arguments follow the
      // constructor's parameter order.
      return new NotificationListBinding((ConstraintLayout) rootView, etMsg, groupInput, ivAvatar, ivBack, ivEmpty, ivSend, keyboardSpace, loadingView, recyclerView, refreshLayout, rvSelect, selectLayout, titleBar, touchMask, tvEmptyHint, tvEmptyTitle, tvSelectType);
    }
    // For example, if touchMask is absent, the lookups through titleBar succeed, the break leaves
    // id set to touchMask, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
