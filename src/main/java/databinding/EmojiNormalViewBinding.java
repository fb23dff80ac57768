/*
 * Binds the views of one emoji page layout: a LinearLayout used as an indicator row and a
 * ViewPager. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * each required child by id and builds the binding, or throws naming the first id it could not
 * find. getRoot returns the tree for the caller to place on screen.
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
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the emoji_normal_layout layout.
 */
public final class EmojiNormalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ViewPager viewPager;

  private EmojiNormalViewBinding(@NonNull View rootView,
      @NonNull LinearLayout indicatorLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiNormalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent set to false still lets parent supply layout params. The add
    // below is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.zaldanor.R.layout.emoji_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiNormalViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block leaves it naming the view that was
    // not found.
    missingId: {

      id = com.zaldanor.R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new EmojiNormalViewBinding(rootView, indicatorLayout, viewPager);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
