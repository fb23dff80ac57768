/*
 * Holds the LinearLayout root of item_wish_answer and its two required TextViews. inflate builds
 * the tree detached, adds it to the parent only when asked, then calls bind. bind looks up
 * question and then answer, and throws when either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_wish_answer layout (one question and its answer of a room wish).
 */
public final class ItemWishAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView answer;

  private ItemWishAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView question,
      @NonNull TextView answer) {
    this.rootView = rootView;
    this.question = question;
    this.answer = answer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root is added below by addView; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.item_wish_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishAnswerBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = com.zaldanor.R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }
      // Reached only when both lookups succeed; the cast fails unless the root is a LinearLayout.
      return new ItemWishAnswerBinding((LinearLayout) rootView, question, answer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
