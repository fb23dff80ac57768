/*
 * Gathers nineteen child views of a ConstraintLayout root, mixing an EditText, ImageViews,
 * TextViews, a ProgressBar, a RecyclerView, a loading view and two constraint Groups, into one
 * object. inflate creates the tree, optionally attaches it, and hands it to bind, which resolves
 * the views one by one in field order and either returns the filled binding or throws a
 * NullPointerException naming the first absent id. Several fields are typed only as View, so for
 * those ids the lookup succeeds whatever class the layout uses, while typed fields such as the
 * Groups also demand the matching class.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the moment_publish layout.
 */
public final class MomentPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as plain View, so only View methods are reachable through this field and any view class
   * passes the lookup.
   */
  @NonNull
  public final View flBottomSheet;

  /**
   * A constraint Group: setting its visibility is applied to the views it references, so hiding it
   * through this field hides all of its members together.
   */
  @NonNull
  public final Group groupNormal;

  /**
   * Held as plain View, unlike groupNormal and groupRegister, so Group-specific methods are not
   * available through this reference.
   */
  @NonNull
  public final View groupPublishing;

  @NonNull
  public final Group groupRegister;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPublishCover;

  @NonNull
  public final ImageView ivRandom;

  @NonNull
  public final ImageView ivVideoTag;

  /**
   * Another plain-View field; whatever container the layout uses here, callers see only View.
   */
  @NonNull
  public final View layoutPublishStatus;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final ProgressBar pbPublish;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSkip;

  /**
   * Plain View as well, so the lookup only checks that some view has this id.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final View vPublishSuccess;

  /**
   * The lookup requires a TextView or subclass under this id; a different view class fails the
   * typed assignment in bind.
   */
  @NonNull
  public final TextView vSheetContent;

  /**
   * Receives every view already resolved; the parameter order matches the order in which bind
   * passes them.
   */
  private MomentPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent,
      @NonNull View flBottomSheet,
      @NonNull Group groupNormal,
      @NonNull View groupPublishing,
      @NonNull Group groupRegister,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivPublishCover,
      @NonNull ImageView ivRandom,
      @NonNull ImageView ivVideoTag,
      @NonNull View layoutPublishStatus,
      @NonNull UiKitLoadingView loadingView,
      @NonNull ProgressBar pbPublish,
      @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvContent,
      @NonNull TextView tvPublish,
      @NonNull TextView tvSkip,
      @NonNull View vMask,
      @NonNull View vPublishSuccess,
      @NonNull TextView vSheetContent) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flBottomSheet = flBottomSheet;
    this.groupNormal = groupNormal;
    this.groupPublishing = groupPublishing;
    this.groupRegister = groupRegister;
    this.ivClose = ivClose;
    this.ivPublishCover = ivPublishCover;
    this.ivRandom = ivRandom;
    this.ivVideoTag = ivVideoTag;
    this.layoutPublishStatus = layoutPublishStatus;
    this.loadingView = loadingView;
    this.pbPublish = pbPublish;
    this.rvPhotos = rvPhotos;
    this.tvContent = tvContent;
    this.tvPublish = tvPublish;
    this.tvSkip = tvSkip;
    this.vMask = vMask;
    this.vPublishSuccess = vPublishSuccess;
    this.vSheetContent = vSheetContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false leave the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it.
    View root = inflater.inflate(com.zaldanor.R.layout.moment_publish, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MomentPublishBinding bind(@NonNull View rootView) {
    // id is set before each of the nineteen lookups so the break path can report which one failed.
    int id;
    missingId: {
      id = com.zaldanor.R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.flBottomSheet;
      View flBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSheet == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.groupNormal;
      // Assigning to a Group local casts the found view, so a non-Group view under this id throws
      // ClassCastException here instead of reaching the missing-id path.
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.groupPublishing;
      // Any view class is accepted for this id; only a null result stops binding.
      View groupPublishing = ViewBindings.findChildViewById(rootView, id);
      if (groupPublishing == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.groupRegister;
      Group groupRegister = ViewBindings.findChildViewById(rootView, id);
      if (groupRegister == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivPublishCover;
      ImageView ivPublishCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishCover == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivRandom;
      ImageView ivRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivRandom == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivVideoTag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.layoutPublishStatus;
      View layoutPublishStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishStatus == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.pbPublish;
      ProgressBar pbPublish = ViewBindings.findChildViewById(rootView, id);
      if (pbPublish == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vPublishSuccess;
      View vPublishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vPublishSuccess == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.vSheetContent;
      TextView vSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (vSheetContent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast requires the root itself
      // to be a ConstraintLayout.
      return new MomentPublishBinding((ConstraintLayout) rootView, etContent, flBottomSheet, groupNormal, groupPublishing, groupRegister, ivClose, ivPublishCover, ivRandom, ivVideoTag, layoutPublishStatus, loadingView, pbPublish, rvPhotos, tvContent, tvPublish, tvSkip, vMask, vPublishSuccess, vSheetContent);
    }
    // Because the checks stop at the first gap, a layout lacking both ivRandom and tvSkip produces
    // a message naming ivRandom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
