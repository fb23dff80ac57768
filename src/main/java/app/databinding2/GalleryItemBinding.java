/*
 * Abstract data-binding base for a gallery item layout: a StateConstraintLayout, two images (a
 * picture and an edit icon) and two plain views. A generated subclass assigns them through the
 * protected constructor. The three inflate overloads chain down to the four-argument one, where
 * inflateInternal inflates the layout and returns the binding the runtime maps to it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.core.uikit.view.stateview.StateConstraintLayout;

/**
 * Views of the member_edit_info_item_gallary_layout layout; MemberEditInfoItemGallaryLayoutBinding binds them.
 */
public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final View anchorTag;

  @NonNull
  public final View avatarStatusView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final StateConstraintLayout sclRoot;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorTag,
      View avatarStatusView,
      ImageView ivEdit,
      ImageView ivPicture,
      StateConstraintLayout sclRoot) {
    // The runtime is set up first. anchorTag and avatarStatusView are typed only as View, so
    // callers can use View methods on them but no widget-specific ones.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorTag = anchorTag;
    this.avatarStatusView = avatarStatusView;
    this.ivEdit = ivEdit;
    this.ivPicture = ivPicture;
    this.sclRoot = sclRoot;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged; the result is the runtime's binding for this
    // layout id, cast to this base.
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, com.zaldanor.R.layout.member_edit_info_item_gallary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the item root has no parent layout params until a container
    // adds it.
    return inflate(inflater, null, false);
  }
}
