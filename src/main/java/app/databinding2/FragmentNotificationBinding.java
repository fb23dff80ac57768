/*
 * Inflates a settings screen layout whose root is a LinearLayout and collects a loading view, two
 * switch buttons and a title bar into final fields. Both inflate overloads end in bind. bind looks
 * up the ids in a fixed order and either builds the binding from all four views or throws, naming
 * the first id not found. No data-binding runtime is involved, so the views are plain references
 * with no pending bindings.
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
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSwitchButton;
import com.core.uikit.view.UiKitTitleBar;

/**
 * Views of the member_fragment_notification layout.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitSwitchButton switchFriendOnline;

  @NonNull
  public final UiKitSwitchButton switchVideoCall;

  @NonNull
  public final UiKitTitleBar titleBar;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitSwitchButton switchFriendOnline,
      @NonNull UiKitSwitchButton switchVideoCall,
      @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.switchFriendOnline = switchFriendOnline;
    this.switchVideoCall = switchVideoCall;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.member_fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.switchFriendOnline;
      // Both switches have the same type and are told apart only by their ids.
      UiKitSwitchButton switchFriendOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchFriendOnline == null) {
        break missingId;
      }

      // For example, if switchFriendOnline is found but switchVideoCall is not, the break leaves
      // id set to switchVideoCall and the message names it.
      id = com.zaldanor.R.id.switchVideoCall;
      UiKitSwitchButton switchVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoCall == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the inflated layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentNotificationBinding((LinearLayout) rootView, loadingView, switchFriendOnline, switchVideoCall, titleBar);
    }
    // Runs only after a break; getResourceName converts the failed id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
