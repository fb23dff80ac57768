/*
 * Binds a cp_create layout whose FrameLayout root also serves as bgView, plus eight children
 * reached by id. inflate creates the views and passes the root to bind. bind looks up each child
 * in order and throws NullPointerException naming the first missing id; otherwise it builds the
 * binding with the root cast to FrameLayout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the cp_create layout.
 */
public final class CpCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The root view (id bgView), whose background shows the room type. */
  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatarDesc;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final ImageView ivRoomTypeArrow;

  @NonNull
  public final LinearLayout llInputText;

  /**
   * Declared as EditText, so the view under this id must be an EditText or a subclass of it. A
   * plain TextView there fails the cast in bind.
   */
  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final TextView tvOpen;

  /**
   * A UiKitLoadingView from com.core.uikit.view; the layout must use this class for the id.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  private CpCreateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvAvatarDesc,
      @NonNull RelativeLayout rlPayment,
      @NonNull ImageView ivRoomTypeArrow,
      @NonNull LinearLayout llInputText,
      @NonNull EditText etRoomName,
      @NonNull TextView tvOpen,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    // bgView is never looked up in bind, because findChildViewById does not match the root itself.
    // The same FrameLayout fills both fields, so getRoot() and bgView return the same object.
    this.bgView = rootView;

    this.ivAvatar = ivAvatar;
    this.tvAvatarDesc = tvAvatarDesc;
    this.rlPayment = rlPayment;
    this.ivRoomTypeArrow = ivRoomTypeArrow;
    this.llInputText = llInputText;
    this.etRoomName = etRoomName;
    this.tvOpen = tvOpen;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent. A true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.cp_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup stops at the first missing child. For example, with ivAvatar and tvAvatarDesc present
    // but rlPayment absent, id holds R.id.rlPayment when the block is left, and that name goes
    // into the exception.
    missingId: {
      id = com.zaldanor.R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvAvatarDesc;
      TextView tvAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDesc == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rlPayment;
      RelativeLayout rlPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlPayment == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ivRoomTypeArrow;
      ImageView ivRoomTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeArrow == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.llInputText;
      LinearLayout llInputText = ViewBindings.findChildViewById(rootView, id);
      if (llInputText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.etRoomName;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast means a root that is not a FrameLayout fails with ClassCastException, even when
      // every child was found.
      return new CpCreateBinding((FrameLayout) rootView, ivAvatar, tvAvatarDesc, rlPayment, ivRoomTypeArrow, llInputText, etRoomName, tvOpen, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
