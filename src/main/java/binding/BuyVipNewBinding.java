/*
 * Holds the ConstraintLayout root and eleven child views of a layout, resolved once by bind and
 * never changed. inflate creates the view tree and passes it to bind. bind looks each child up by
 * id in field order, then either builds the binding or throws an error naming the first id not
 * found. Unlike the data-binding classes here, nothing is observed or rebound.
 */
package binding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the pay_buy_vip_new layout.
 */
public final class BuyVipNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final FrameLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final UiKitLoadingView h;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final ViewPager m;

  /**
   * Private: bind is the only place an instance is made, after every lookup has succeeded.
   */
  private BuyVipNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView b,
      @NonNull TextView c,
      @NonNull TextView d,
      @NonNull FrameLayout e,
      @NonNull TextView f,
      @NonNull LinearLayout g,
      @NonNull UiKitLoadingView h,
      @NonNull RecyclerView i,
      @NonNull TextView k,
      @NonNull TextView l,
      @NonNull ViewPager m) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent but not attached, so layout params come from the parent; the view
    // is added separately below.
    View root = inflater.inflate(com.zaldanor.R.layout.pay_buy_vip_new, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipNewBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and every
    // later lookup.
    missingId: {
      id = com.zaldanor.R.id.b;
      // findChildViewById searches the root's descendants; a child found with a different view
      // type throws ClassCastException when assigned.
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.e;
      FrameLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.g;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.h;
      UiKitLoadingView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.i;
      RecyclerView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.m;
      ViewPager m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      return new BuyVipNewBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i, k, l, m);
    }
    // Example: if the lookup for R.id.d returns null, id is R.id.d here and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
