/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding two FrameLayout containers.
 * Both inflate overloads end in bind, which looks each container up by id and throws if either is
 * absent, so a returned binding never holds a null container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the live_float_gift_view layout.
 */
public final class LiveFloatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout sendGiftV2Container;

  @NonNull
  public final FrameLayout sendGiftV3Container;

  private LiveFloatGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout sendGiftV2Container,
      @NonNull FrameLayout sendGiftV3Container) {
    this.rootView = rootView;
    this.sendGiftV2Container = sendGiftV2Container;
    this.sendGiftV3Container = sendGiftV3Container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // call returns the layout root instead of parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(com.zaldanor.R.layout.live_float_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view, and the error reports that view's resource name.
    missingId: {
      id = com.zaldanor.R.id.sendGiftV2Container;
      FrameLayout sendGiftV2Container = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftV2Container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendGiftV3Container;
      FrameLayout sendGiftV3Container = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftV3Container == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveFloatGiftBinding((ConstraintLayout) rootView, sendGiftV2Container, sendGiftV3Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
