/*
 * Gives typed access to the four child views of the party_chat_item_enter layout under a
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind, which creates
 * the binding only when every id is found and otherwise throws with the first missing name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the party_chat_item_enter layout.
 */
public final class ChatItemEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Also a LinearLayout, but a child found by id and distinct from the root; findChildViewById
   * skips the root, so this field never refers to getRoot.
   */
  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvWelcome;

  private ChatItemEnterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubble,
      @NonNull TextView messageText,
      @NonNull TextView tip,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageText = messageText;
    this.tip = tip;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root rather than the parent.
    View root = inflater.inflate(com.zaldanor.R.layout.party_chat_item_enter, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemEnterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that could not be found.
    int id;
    missingId: {
      id = com.zaldanor.R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ChatItemEnterBinding((LinearLayout) rootView, bubble, messageText, tip, tvWelcome);
    }
    // Converts the id to its resource name so the exception names the missing view, for example
    // tvWelcome when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
