/*
 * Finds and holds eight required children of the emoji_gif_item layout under a ConstraintLayout
 * root: four ImageViews, two RecyclerViews, a UiKitSVGAImageView and a title TextView. inflate
 * builds the tree without attaching, adds it to the parent when asked, and hands it to bind. bind
 * resolves the children one by one and either returns a binding with all eight set or throws
 * naming the first view it could not find.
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
import com.core.uikit.view.UiKitSVGAImageView;

/**
 * Views of the emoji_gif_item layout.
 */
public final class EmojiGifItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageGif;

  @NonNull
  public final ImageView imageView;

  /**
   * recyclerView and rv are two separate RecyclerViews, each looked up by its own id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView title;

  private EmojiGifItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifImage,
      @NonNull ImageView image,
      @NonNull ImageView imageGif,
      @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rv,
      @NonNull UiKitSVGAImageView svgaImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.image = image;
    this.imageGif = imageGif;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.rv = rv;
    this.svgaImage = svgaImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiGifItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException on addView; with false,
    // parent only supplies layout params.
    View root = inflater.inflate(com.zaldanor.R.layout.emoji_gif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiGifItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from gifImage to title. For example, if only svgaImage is absent,
    // seven lookups run, the seventh breaks out with id equal to R.id.svgaImage, and title is
    // never searched.
    missingId: {
      id = com.zaldanor.R.id.gifImage;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.imageGif;
      ImageView imageGif = ViewBindings.findChildViewById(rootView, id);
      if (imageGif == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes the eight children in lookup order after the root; a root that is
      // not a ConstraintLayout fails the cast.
      return new EmojiGifItemBinding((ConstraintLayout) rootView, gifImage, image, imageGif, imageView, recyclerView, rv, svgaImage, title);
    }
    // Resolves the numeric id to its resource name for the message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
