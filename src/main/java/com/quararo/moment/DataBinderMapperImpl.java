/*
 * Resolves the three data-binding layouts of this module. A layout resource id is turned into a
 * small local number, and the root view's tag is checked against the expected "layout/<name>_0"
 * string before the matching binding class is built. `getLayoutId` goes the other way, from tag to
 * layout id. `collectDependencies` hands data binding the base adapters mapper, so bindings
 * outside this module are resolved there.
 */
package com.quararo.moment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the moment module's data-binding layouts to their binding classes, and exposes the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MOMENTNOTIFICATIONLISTITEM = 1;

  private static final int LAYOUT_MOMENTNOTIFICATIONSELECTITEM = 2;

  private static final int LAYOUT_MOMENTLISTITEM = 3;

  /**
   * Keys are `R.layout` ids and values are the local numbers 1 to 3; a missing key reads as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.R.layout.moment_notification_list_item, LAYOUT_MOMENTNOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.R.layout.moment_notification_select_item, LAYOUT_MOMENTNOTIFICATIONSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.R.layout.moment_list_item, LAYOUT_MOMENTLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this module's, so null is returned and other mappers are
    // tried.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MOMENTNOTIFICATIONLISTITEM: {
          // The tag must match exactly; any other tag throws instead of building a binding for the
          // wrong layout.
          if("layout/moment_notification_list_item_0".equals(tag)) {
            return new com.quararo.moment.databinding.MomentNotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moment_notification_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTNOTIFICATIONSELECTITEM: {
          if("layout/moment_notification_select_item_0".equals(tag)) {
            return new com.quararo.moment.databinding.MomentNotificationSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moment_notification_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTLISTITEM: {
          if("layout/moment_list_item_0".equals(tag)) {
            // `moment_list_item` is bound by `ItemMomentBindingImpl`, whose name does not follow
            // the layout's.
            return new com.quararo.moment.databinding.ItemMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moment_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path in this overload ends in null, or throws when a known layout's first view has no
    // tag.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/moment_list_item_0" gives the `moment_list_item` id; a null or unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known ("_all"); any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the library's base adapters mapper is chained.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 stands for all bindable properties together.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/moment_notification_list_item_0", com.zaldanor.R.layout.moment_notification_list_item);
      sKeys.put("layout/moment_notification_select_item_0", com.zaldanor.R.layout.moment_notification_select_item);
      sKeys.put("layout/moment_list_item_0", com.zaldanor.R.layout.moment_list_item);
    }
  }
}
