/*
 * Binds the twelve views of a create screen through view binding rather than data binding. These
 * are a FrameLayout root, a preview frame, a cover image, a name EditText with its edit button, an
 * avatar and nickname, beauty and create buttons, a beauty mask, a beauty control view and a
 * loading view. inflate inflates the layout detached, optionally adds it to the parent, then calls
 * bind, which looks up each child by id and passes them all to the private constructor. bind
 * either returns a complete binding or throws, so every public field is non-null once a binding
 * exists.
 */
package app.databinding3;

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
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.makeup.view.FuBeautyControlView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the party_create layout.
 */
public final class PartyCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final ImageView btnEditName;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView btnBeauty;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final View beautyMask;

  @NonNull
  public final FuBeautyControlView beautyControlView;

  @NonNull
  public final UiKitLoadingView loadingView;

  private PartyCreateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPreview,
      @NonNull ImageView ivRoomCover,
      @NonNull EditText etRoomName,
      @NonNull ImageView btnEditName,
      @NonNull UiKitAvatarView avatarView,
      @NonNull TextView tvNickname,
      @NonNull ImageView btnBeauty,
      @NonNull TextView btnCreate,
      @NonNull View beautyMask,
      @NonNull FuBeautyControlView beautyControlView,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.ivRoomCover = ivRoomCover;
    this.etRoomName = etRoomName;
    this.btnEditName = btnEditName;
    this.avatarView = avatarView;
    this.tvNickname = tvNickname;
    this.btnBeauty = btnBeauty;
    this.btnCreate = btnCreate;
    this.beautyMask = beautyMask;
    this.beautyControlView = beautyControlView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. When attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(com.zaldanor.R.layout.party_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyCreateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, and a successful
    // one falls through to the next. The binding is returned from inside the block only when all
    // eleven lookups succeed.
    missingId: {
      id = com.zaldanor.R.id.flPreview;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a view of another type under this id throws
      // ClassCastException rather than yielding null.
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivRoomCover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.etRoomName;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnEditName;
      ImageView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnBeauty;
      ImageView btnBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beautyMask;
      View beautyMask = ViewBindings.findChildViewById(rootView, id);
      if (beautyMask == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.beautyControlView;
      FuBeautyControlView beautyControlView = ViewBindings.findChildViewById(rootView, id);
      if (beautyControlView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PartyCreateBinding((FrameLayout) rootView, flPreview, ivRoomCover, etRoomName, btnEditName, avatarView, tvNickname, btnBeauty, btnCreate, beautyMask, beautyControlView, loadingView);
    }
    // Example: if etRoomName is absent, id still holds R.id.etRoomName, so the message ends with
    // that id's full resource name as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever of the eleven lookups failed; only the message
    // differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
