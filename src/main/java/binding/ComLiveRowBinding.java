/*
 * Exposes the four card bindings of one row layout as final fields and provides the entry points
 * that build the row from its layout resource. The inflate overloads form a chain: the
 * one-argument form calls the three-argument form with a null root and attachToRoot false. That
 * form adds the default binding component and calls the four-argument form, which passes the
 * layout id to ViewDataBinding.inflateInternal.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the com_live_video_list_item layout (one row of four cards: large, small, small,
 * large); ComLiveVideoListItemBinding binds them.
 */
public abstract class ComLiveRowBinding extends ViewDataBinding {
  @NonNull
  public final LargeCardBinding card0;

  @NonNull
  public final SmallCardBinding card1;

  @NonNull
  public final SmallCardBinding card2;

  @NonNull
  public final LargeCardBinding card3;

  /**
   * Subclasses pass card bindings they have already built from the row's views. Positions 0 and 3
   * take the large card type and positions 1 and 2 the small type, matching the field types.
   */
  protected ComLiveRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargeCardBinding card0,
      SmallCardBinding card1,
      SmallCardBinding card2,
      LargeCardBinding card3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card0 = card0;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
  }

  @NonNull
  public static ComLiveRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComLiveRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComLiveRowBinding>inflateInternal(inflater, com.zaldanor.R.layout.com_live_video_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
