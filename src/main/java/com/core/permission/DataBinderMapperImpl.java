/*
 * Binds the three permission layouts, the permission activity and two permission dialogs, to their
 * binding classes for the data binding framework. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 3, and that number picks a switch case.
 * The root view's tag must equal that layout's tag string before the binding is created.
 * PermissionLayoutTags holds the same three layouts keyed by tag for getLayoutId, so both tables
 * have to be edited together when a layout is added.
 */
package com.core.permission;

import permissionlayout.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.common.DataBinderMapperImpl());
    result.add(new com.core.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local numbers start at 1 because 0 is what the lookup returns for an id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYPERMISSION = 1;

  private static final int LAYOUT_DIALOGMODULEPERMISSIONLAYOUT = 2;

  private static final int LAYOUT_DIALOGMODULEPERMISSIONREQUEST = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_module_permission_layout, LAYOUT_DIALOGMODULEPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_module_permission_request, LAYOUT_DIALOGMODULEPERMISSIONREQUEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.dialog_module_permission_request maps to 3, so case
    // LAYOUT_DIALOGMODULEPERMISSIONREQUEST runs. With tag
    // "layout/dialog_module_permission_request_0" it returns a
    // DialogModulePermissionRequestBinding; with any other non-null tag it throws
    // IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other modules
      // never reach the missing-tag error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            return new permissionbinding.ActivityPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODULEPERMISSIONLAYOUT: {
          if("layout/dialog_module_permission_layout_0".equals(tag)) {
            return new permissionbinding.DialogModulePermissionLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_module_permission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODULEPERMISSIONREQUEST: {
          if("layout/dialog_module_permission_request_0".equals(tag)) {
            return new permissionbinding.DialogModulePermissionRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_module_permission_request is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array gives null. For a known layout the first view must carry a tag, but
    // no binding is built and null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    Integer tmpVal = PermissionLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here; other ids give null.
    String tmpVal = PermissionBrIds.brIdNames.get(localId);
    return tmpVal;
  }

  public static class PermissionBrIds {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, "_all");
    }
  }

  public static class PermissionLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(3);
      tagToLayoutId.put("layout/activity_permission_0", LayoutIds.activity_permission);
      tagToLayoutId.put("layout/dialog_module_permission_layout_0", LayoutIds.dialog_module_permission_layout);
      tagToLayoutId.put("layout/dialog_module_permission_request_0", LayoutIds.dialog_module_permission_request);
    }
  }
}
