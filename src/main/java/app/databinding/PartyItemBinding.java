/*
 * Binds the item_party layout, exposing its container, cover image, wave view, content and
 * audience text views and a members RecyclerView. The inflate overloads build the tree and hand
 * its root to bind. bind resolves the six children in a fixed order and builds the immutable
 * holder only when all are present; otherwise it throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitWaveView;

/**
 * Views of the item_party layout.
 */
public final class PartyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final UiKitWaveView waveView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView audience;

  @NonNull
  public final RecyclerView membersList;

  private PartyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ImageView cover,
      @NonNull UiKitWaveView waveView,
      @NonNull TextView content,
      @NonNull TextView audience,
      @NonNull RecyclerView membersList) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.waveView = waveView;
    this.content = content;
    this.audience = audience;
    this.membersList = membersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-derived LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and addView does it instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.item_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the break leaves it holding the failed view's
    // ID. For instance, if container through content resolve but audience does not, the exception
    // names audience and membersList is never looked up.
    missingId: {
      id = com.zaldanor.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.waveView;
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.audience;
      TextView audience = ViewBindings.findChildViewById(rootView, id);
      if (audience == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.membersList;
      RecyclerView membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type fails here with ClassCastException.
      return new PartyItemBinding((LinearLayout) rootView, container, cover, waveView, content, audience, membersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
