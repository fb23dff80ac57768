/*
 * Declares the two views of the tab video list layout as final fields and offers static inflate
 * methods that all reach inflateInternal with that layout id. Subclasses fill the fields through
 * the protected constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the amigo_live_tab_video_list_fragment layout; AmigoLiveTabVideoListFragmentBinding binds them.
 */
public abstract class AmigoTabVideoListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  protected AmigoTabVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AmigoTabVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmigoTabVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and binding; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<AmigoTabVideoListBinding>inflateInternal(inflater, com.zaldanor.R.layout.amigo_live_tab_video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AmigoTabVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and the view is not attached, so the root view gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }
}
