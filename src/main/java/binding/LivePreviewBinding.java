/*
 * Abstract data binding base that declares fifteen public views and a constructor that only stores
 * them. A concrete subclass finds the views and passes them in through that constructor. The
 * static inflate methods inflate live_preview_fragment through the data binding library, which
 * creates that subclass, and return it typed as this class.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.core.uikit.view.makeup.view.FuBeautyControlView;
import com.quararo.iwee.live.ui.anchorBox.HomeAnchorBoxView;

/**
 * Views of the live_preview_fragment layout (the anchor's go-live preview); LivePreviewFragmentBinding binds them.
 */
public abstract class LivePreviewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group hideableView;

  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView beautyToggle;

  @NonNull
  public final TextView beautyEntry;

  @NonNull
  public final ImageView smallWindowIcon;

  @NonNull
  public final TextView smallWindowTips;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView taskProgress;

  @NonNull
  public final TextView taskExtra;

  @NonNull
  public final HomeAnchorBoxView anchorBox;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final FuBeautyControlView beautyView;

  @NonNull
  public final Group anchorGroup;

  /**
   * The subclass passes the views in its slot order. _localFieldCount is the number of observable
   * fields the binding may track; the shown subclass passes 0.
   */
  protected LivePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group hideableView,
      ImageView matchIcon,
      ImageView closeButton,
      ImageView beautyToggle,
      TextView beautyEntry,
      ImageView smallWindowIcon,
      TextView smallWindowTips,
      ConstraintLayout taskLayout,
      TextView taskText,
      TextView taskProgress,
      TextView taskExtra,
      HomeAnchorBoxView anchorBox,
      FrameLayout cameraContainer,
      FuBeautyControlView beautyView,
      Group anchorGroup) {
    // The superclass is initialised first, and then each view is stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.hideableView = hideableView;
    this.matchIcon = matchIcon;
    this.closeButton = closeButton;
    this.beautyToggle = beautyToggle;
    this.beautyEntry = beautyEntry;
    this.smallWindowIcon = smallWindowIcon;
    this.smallWindowTips = smallWindowTips;
    this.taskLayout = taskLayout;
    this.taskText = taskText;
    this.taskProgress = taskProgress;
    this.taskExtra = taskExtra;
    this.anchorBox = anchorBox;
    this.cameraContainer = cameraContainer;
    this.beautyView = beautyView;
    this.anchorGroup = anchorGroup;
  }

  @NonNull
  public static LivePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is whatever DataBindingUtil.setDefaultComponent
    // last set, or null if it was never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it, cast
    // to this type. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<LivePreviewBinding>inflateInternal(inflater, com.zaldanor.R.layout.live_preview_fragment, root, attachToRoot, component);
  }
}
