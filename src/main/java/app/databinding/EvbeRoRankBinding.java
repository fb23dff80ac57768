/*
 * Gathers one ranking row's views into final fields so callers never repeat the lookups: a total
 * label, then a gift group and a game group, each with an icon, a count and a RecyclerView. Both
 * inflate overloads end in bind, and bind can also be called on an existing root. bind finds the
 * seven children in a fixed order and either returns a fully set holder or throws for the first
 * one it cannot find. A holder never changes after construction.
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

/**
 * Views of the item_evbe_ro_rank layout.
 */
public final class EvbeRoRankBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so this is the caller's own root, and a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView total;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameCount;

  @NonNull
  public final RecyclerView gameList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private EvbeRoRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView total,
      @NonNull ImageView giftIcon,
      @NonNull TextView giftCount,
      @NonNull RecyclerView giftList,
      @NonNull ImageView gameIcon,
      @NonNull TextView gameCount,
      @NonNull RecyclerView gameList) {
    this.rootView = rootView;
    this.total = total;
    this.giftIcon = giftIcon;
    this.giftCount = giftCount;
    this.giftList = giftList;
    this.gameIcon = gameIcon;
    this.gameCount = gameCount;
    this.gameList = gameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvbeRoRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build layout params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvbeRoRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching is done by hand below so that root stays the layout's own root rather than the
    // parent.
    View root = inflater.inflate(com.zaldanor.R.layout.item_evbe_ro_rank, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvbeRoRankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and the first null jumps out of the labeled block, so id then
    // holds the first absent view in this order; for example, if giftIcon and gameList are both
    // missing, the break fires at giftIcon and gameList is never searched.
    missingId: {
      id = com.zaldanor.R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameIcon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameCount;
      TextView gameCount = ViewBindings.findChildViewById(rootView, id);
      if (gameCount == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameList;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      return new EvbeRoRankBinding((LinearLayout) rootView, total, giftIcon, giftCount, giftList, gameIcon, gameCount, gameList);
    }
    // Turns the numeric id into its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
