/*
 * Data-binding holder for the uikit_component_media_selector layout with no view fields of its
 * own. The inflate overloads chain in this order: the one-argument form calls the three-argument
 * form with no parent and no attaching. That form adds the default component, and the
 * four-argument form inflates this layout through inflateInternal.
 */
package k6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Views of the uikit_component_media_selector layout; UikitComponentMediaSelectorBinding binds them.
 */
public abstract class UiKitMediaSelectorFragmentBinding extends ViewDataBinding {
  /**
   * Passes everything to ViewDataBinding unchanged, because there are no views to store.
   */
  protected UiKitMediaSelectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UiKitMediaSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiKitMediaSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiKitMediaSelectorFragmentBinding>inflateInternal(inflater, com.zaldanor.R.layout.uikit_component_media_selector, root, attachToRoot, component);
  }

  @NonNull
  public static UiKitMediaSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
