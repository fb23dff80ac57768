/*
 * Binds party_live_floating_screen: a FrameLayout root with an inner FrameLayout, three ImageViews
 * and one TextView. bind finds the five children by id, in the same order as the fields, and
 * returns a binding only when all are present. The inflate overloads create the view tree and pass
 * it straight to bind.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the party_live_floating_screen layout.
 */
public final class LiveFloatingScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout floatLayout;

  /**
   * Declared as ImageView, so the layout must use ImageView or a subclass for this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView clickArea;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView contentText;

  private LiveFloatingScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout floatLayout,
      @NonNull ImageView clickArea,
      @NonNull ImageView avatarView,
      @NonNull ImageView iconView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.floatLayout = floatLayout;
    this.clickArea = clickArea;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloatingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent;
    // attaching is done below and then needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_floating_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatingScreenBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming it. For example, a missing avatarView
    // leaves iconView and contentText unchecked.
    missingId: {
      id = com.zaldanor.R.id.floatLayout;
      FrameLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clickArea;
      ImageView clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another class throws ClassCastException here.
      return new LiveFloatingScreenBinding((FrameLayout) rootView, floatLayout, clickArea, avatarView, iconView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
