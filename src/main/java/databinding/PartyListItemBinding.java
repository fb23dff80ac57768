/*
 * Collects the eight required child views of the party_list_item layout under its ConstraintLayout
 * root: three images, four texts and a member RecyclerView. inflate builds the view tree and hands
 * it to bind, which finds each child by id in a fixed order and stops at the first one that is
 * missing. The result only holds references and puts no data into the views, so callers fill them
 * in themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the party_list_item layout.
 */
public final class PartyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView roomCover;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView roomLabel;

  @NonNull
  public final TextView ownerNickname;

  @NonNull
  public final TextView nationalFlag;

  @NonNull
  public final TextView audienceCount;

  @NonNull
  public final RecyclerView memberList;

  private PartyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView roomCover,
      @NonNull ImageView rankIcon,
      @NonNull ImageView tagIcon,
      @NonNull TextView roomLabel,
      @NonNull TextView ownerNickname,
      @NonNull TextView nationalFlag,
      @NonNull TextView audienceCount,
      @NonNull RecyclerView memberList) {
    this.rootView = rootView;
    this.roomCover = roomCover;
    this.rankIcon = rankIcon;
    this.tagIcon = tagIcon;
    this.roomLabel = roomLabel;
    this.ownerNickname = ownerNickname;
    this.nationalFlag = nationalFlag;
    this.audienceCount = audienceCount;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the layout's top element are not applied until the root is added somewhere
    // with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent throws there rather than inside the inflater.
    View root = inflater.inflate(com.zaldanor.R.layout.party_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyListItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found. For example, if rankIcon is missing, the roomCover lookup succeeds, id is left at
    // R.id.rankIcon, and the message ends with that resource name.
    int id;
    missingId: {
      id = com.zaldanor.R.id.roomCover;
      ImageView roomCover = ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.roomLabel;
      TextView roomLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomLabel == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.ownerNickname;
      TextView ownerNickname = ViewBindings.findChildViewById(rootView, id);
      if (ownerNickname == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.nationalFlag;
      TextView nationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.audienceCount;
      TextView audienceCount = ViewBindings.findChildViewById(rootView, id);
      if (audienceCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when all eight children were found.
      return new PartyListItemBinding((ConstraintLayout) rootView, roomCover, rankIcon, tagIcon, roomLabel, ownerNickname, nationalFlag, audienceCount, memberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
