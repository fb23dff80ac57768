/*
 * Binds the six required child views of a guide dialog layout whose root is a LinearLayout.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and then
 * passes the root to bind. bind looks up each child by ID in a fixed order and either returns a
 * binding holding all six or throws, naming the first ID it could not find. The constructor is
 * private and reached only from bind after every lookup succeeded, so no field of a returned
 * binding is null.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitWaveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the party_room_guide_dialog layout (the invite-to-room guide dialog).
 */
public final class EvbeRoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final UiKitWaveView waveView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView audienceText;

  @NonNull
  public final TextView joinButton;

  private EvbeRoGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull UiKitWaveView waveView, @NonNull RecyclerView recyclerView, @NonNull TextView contentText, @NonNull TextView audienceText, @NonNull TextView joinButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.waveView = waveView;
    this.recyclerView = recyclerView;
    this.contentText = contentText;
    this.audienceText = audienceText;
    this.joinButton = joinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvbeRoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout parameters from
    // that parent without adding the view; the add, if wanted, happens on the next lines.
    View root = inflater.inflate(com.zaldanor.R.layout.party_room_guide_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvbeRoGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; on a break, id still holds the ID that
    // was being searched for.
    missingId: {
      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.waveView;
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.audienceText;
      TextView audienceText = ViewBindings.findChildViewById(rootView, id);
      if (audienceText == null) {
        break missingId;
      }
      id = com.zaldanor.R.id.joinButton;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }
      // Reached only when all six lookups found a view; the cast requires the given root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new EvbeRoGuideBinding((LinearLayout) rootView, avatar, waveView, recyclerView, contentText, audienceText, joinButton);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so a missing
    // joinButton, for example, is reported by that ID's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
