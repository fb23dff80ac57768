/*
 * Binds the photo_browse layout, a ConstraintLayout root with eight children that include a
 * ViewPager, an ImageView and a UiKitLoadingView. Both inflate forms create the tree and hand its
 * root to bind. bind finds every child by id and fails on the first one it cannot locate.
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
import androidx.viewpager.widget.ViewPager;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the photo_browse layout.
 */
public final class PhotoBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as plain View, so any view class using this id is accepted; callers cast it if they need
   * more.
   */
  @NonNull
  public final View countdownLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, and reached only through bind after each of the eight lookups has succeeded.
   */
  private PhotoBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigImage,
      @NonNull TextView closeButton,
      @NonNull View countdownLayout,
      @NonNull TextView countdownText,
      @NonNull UiKitLoadingView loadingView,
      @NonNull View titleLayout,
      @NonNull TextView titleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.closeButton = closeButton;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.loadingView = loadingView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_* values yield no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater, because attaching here would
    // make inflate return parent, and bind would receive the wrong view.
    View root = inflater.inflate(com.zaldanor.R.layout.photo_browse, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBrowseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first missing view with id set to it; with bigImage and
    // closeButton present but countdownLayout absent, countdownLayout is the view reported.
    missingId: {
      id = com.zaldanor.R.id.bigImage;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countdownLayout;
      View countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new PhotoBrowseBinding((ConstraintLayout) rootView, bigImage, closeButton, countdownLayout, countdownText, loadingView, titleLayout, titleText, viewPager);
    }
    // Turns the numeric id into its resource name for the message; this throws
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
