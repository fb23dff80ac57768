/*
 * Declares the views of the home_anchor_box layout for the data binding library: a button text, an
 * image, a progress bar with its layout and two texts. The class is abstract, so inflateInternal
 * returns an instance of a subclass. The view fields are filled through the protected constructor.
 * Every inflate overload ends in inflateInternal with a binding component, which by default comes
 * from DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the home_anchor_box layout; HomeAnchorBoxBinding binds them.
 */
public abstract class HomeAnchorBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView boxButton;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The six view
   * arguments are stored as the public fields.
   */
  protected HomeAnchorBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boxButton,
      ImageView ivBox,
      ProgressBar progressBar,
      ConstraintLayout progressLayout,
      TextView tvDesc,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxButton = boxButton;
    this.ivBox = ivBox;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static HomeAnchorBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAnchorBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed on to the binding. Whether root receives the inflated view depends
    // on attachToRoot.
    return ViewDataBinding.<HomeAnchorBoxBinding>inflateInternal(inflater, com.zaldanor.R.layout.home_anchor_box, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAnchorBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
