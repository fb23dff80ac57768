/*
 * Binds six views of the voice_room_create layout, among them an EditText and a UiKitLoadingView,
 * under a FrameLayout root. The inflate overloads inflate the layout and pass its root to bind,
 * which can also wrap a view that is already inflated. bind searches for each id in turn and keeps
 * the current id in a local, so the first id not found can be named in the exception. The
 * constructor is reached only after all six lookups succeed.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.room.UiKitAvatarView;

/**
 * Views of the voice_room_create layout.
 */
public final class VoiceRoomCreateBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Private so that only bind creates instances, after it has confirmed every view is present; the
   * parameter order matches the call in bind.
   */
  private VoiceRoomCreateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverView,
      @NonNull EditText nameInput,
      @NonNull ImageView clearButton,
      @NonNull UiKitAvatarView avatarView,
      @NonNull TextView submitButton,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.nameInput = nameInput;
    this.clearButton = clearButton;
    this.avatarView = avatarView;
    this.submitButton = submitButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only contributes layout parameters; addView
    // attaches afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.voice_room_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomCreateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is coverView, nameInput, clearButton, avatarView, submitButton,
    // loadingView, and it decides which id is reported when several are missing: with both
    // nameInput and loadingView absent, nameInput is named.
    missingId: {
      id = com.zaldanor.R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and throws ClassCastException
      // otherwise.
      return new VoiceRoomCreateBinding((FrameLayout) rootView, coverView, nameInput, clearButton, avatarView, submitButton, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
