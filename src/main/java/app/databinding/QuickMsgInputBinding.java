/*
 * Binds the quick_msg_input layout, exposing close and confirm controls, an EditText for content,
 * a loading view and two text views for count and type. The inflate overloads build the tree and
 * pass the root to bind. bind checks all six children in alphabetical field order and returns the
 * immutable holder only when every one is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the quick_msg_input layout.
 */
public final class QuickMsgInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  private QuickMsgInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView btnConfirm,
      @NonNull EditText etContent,
      @NonNull UiKitLoadingView loadingView,
      @NonNull TextView tvCount,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.loadingView = loadingView;
    this.tvCount = tvCount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMsgInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMsgInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView does it, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.quick_msg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMsgInputBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view. For example, if btnClose
    // and btnConfirm resolve but etContent does not, the exception names etContent and the later
    // views are not searched.
    missingId: {
      id = com.zaldanor.R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new QuickMsgInputBinding((ConstraintLayout) rootView, btnClose, btnConfirm, etContent, loadingView, tvCount, tvType);
    }
    // Runs only after a break; the resource name of the failed id makes the NullPointerException
    // message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
