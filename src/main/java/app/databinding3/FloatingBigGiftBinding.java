/*
 * Binds the six required child views of a floating gift layout whose root is a FrameLayout. Either
 * inflate overload creates the view tree from the layout resource and then calls bind; the
 * single-argument one passes no parent and does not attach. bind looks up the container, avatar,
 * nickname, gift image, content text and click area in that order and builds the binding only when
 * all are found. Otherwise it throws NullPointerException with the resource name of the first ID
 * it could not find.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the party_live_floating_big_gift layout.
 */
public final class FloatingBigGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView content;

  /**
   * Typed as a plain View, so any widget carrying the clickArea ID satisfies the lookup.
   */
  @NonNull
  public final View clickArea;

  private FloatingBigGiftBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout giftContainer,
      @NonNull ImageView avatar,
      @NonNull TextView nickname,
      @NonNull ImageView giftImage,
      @NonNull TextView content,
      @NonNull View clickArea) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.avatar = avatar;
    this.nickname = nickname;
    this.giftImage = giftImage;
    this.content = content;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBigGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingBigGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; whether it is
    // actually added is decided on the next line.
    View root = inflater.inflate(com.zaldanor.R.layout.party_live_floating_big_gift, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBigGiftBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the view for the current id was not found; id is left
    // pointing at it for the message below.
    missingId: {
      id = com.zaldanor.R.id.giftContainer;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a FrameLayout.
      return new FloatingBigGiftBinding((FrameLayout) rootView, giftContainer, avatar, nickname, giftImage, content, clickArea);
    }
    // For example, if content is absent the message ends with that ID's package:type/name string
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
