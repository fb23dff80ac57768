/*
 * Declares the twelve views of the uikit_view_title_bar layout as public final fields of an
 * abstract data-binding class; a subclass supplies them through the protected constructor. The
 * static inflate overloads chain from fewest to most arguments and end in
 * ViewDataBinding.inflateInternal with this layout. The object returned is therefore the binding
 * instance created for the layout, never this abstract type itself.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the uikit_view_title_bar layout; UikitViewTitleBarBinding binds them.
 */
public abstract class UiKitTitleBarBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so a view of any class with this id fits.
   */
  @NonNull
  public final View bottomDivide;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView leftMainTitleSecondText;

  @NonNull
  public final TextView leftMainTitleText;

  @NonNull
  public final TextView leftSubtitleText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * The parameters after _localFieldCount follow the alphabetical field order; a subclass that
   * passed them out of order would swap views of the same type, such as the TextViews, without any
   * error.
   */
  protected UiKitTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivide,
      ImageView leftImg,
      TextView leftMainTitleSecondText,
      TextView leftMainTitleText,
      TextView leftSubtitleText,
      TextView leftText,
      TextView middleTitle,
      TextView rightButton,
      ImageView rightImg,
      LinearLayout rightLayout,
      TextView rightText,
      RelativeLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivide = bottomDivide;
    this.leftImg = leftImg;
    this.leftMainTitleSecondText = leftMainTitleSecondText;
    this.leftMainTitleText = leftMainTitleText;
    this.leftSubtitleText = leftSubtitleText;
    this.leftText = leftText;
    this.middleTitle = middleTitle;
    this.rightButton = rightButton;
    this.rightImg = rightImg;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static UiKitTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers of this common overload avoid the
    // deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiKitTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives attachToRoot as given, so with a non-null root and true, the view
    // is added to root during inflation.
    return ViewDataBinding.<UiKitTitleBarBinding>inflateInternal(inflater, com.zaldanor.R.layout.uikit_view_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }
}
