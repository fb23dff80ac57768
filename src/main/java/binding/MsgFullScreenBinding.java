/*
 * View binding for the msg_full_screen layout, a FrameLayout root with seven required children
 * such as the input field, emoji list and send button. inflate builds the tree and passes it to
 * bind. bind finds each child in a fixed order and stops at the first absent one, throwing with
 * its resource name. No state changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the msg_full_screen layout.
 */
public final class MsgFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageView keyboardButton;

  @NonNull
  public final TextView sendButton;

  private MsgFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ImageView closeButton,
      @NonNull ImageView avatar,
      @NonNull RecyclerView emojiList,
      @NonNull EditText inputView,
      @NonNull ImageView keyboardButton,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.avatar = avatar;
    this.emojiList = emojiList;
    this.inputView = inputView;
    this.keyboardButton = keyboardButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view twice.
    View root = inflater.inflate(com.zaldanor.R.layout.msg_full_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that view's ID.
    missingId: {
      id = com.zaldanor.R.id.backButton;
      // findChildViewById searches the root's descendants; a view with this ID but another class
      // fails the generic assignment with ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.emojiList;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.keyboardButton;
      ImageView keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new MsgFullScreenBinding((FrameLayout) rootView, backButton, closeButton, avatar, emojiList, inputView, keyboardButton, sendButton);
    }
    // Reached only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
