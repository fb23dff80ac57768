/*
 * Binds the ten uikit layouts, including the reward-ad dialog layout, to their binding classes for
 * the data binding framework. getDataBinder turns a layout resource id into a local number from 1
 * to 10 through INTERNAL_LAYOUT_ID_LOOKUP and picks the matching switch case. It builds the
 * binding only when the root view's tag equals that layout's tag string. UikitLayoutTags maps the
 * same ten tags back to resource ids for getLayoutId, so the constants, both tables and the switch
 * must all change together. collectDependencies lists the mappers of the modules this one uses.
 */
package com.core.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.refresh.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uikitbinding.UikitMp4ExoBinding;
import uikitbinding.UikitViewLoadingBinding;
import uikitbinding.UikitViewPlaceholderBinding;
import uikitbinding.UikitViewTitleBarBinding;
import uikitbinding.UikitViewVideoBinding;
import uikitbinding.UikitComponentMediaSelectorBinding;
import uikitbinding.UikitConfirmQuitDialogBinding;
import uikitbinding.UikitFragmentTextHintBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers are listed; the common mapper in this list names its own dependencies too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.common.DataBinderMapperImpl());
    result.add(new com.core.common.bean.DataBinderMapperImpl());
    result.add(new com.core.navigation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local layout numbers run from 1 to 10 and are shared by the lookup table and the switch. None
   * may be 0, since 0 means the id is not in the table.
   */
  private static final int LAYOUT_DIALOGAD = 1;

  private static final int LAYOUT_UIKITCOMPONENTMEDIAPREVIEW = 2;

  private static final int LAYOUT_UIKITCOMPONENTMEDIASELECTOR = 3;

  private static final int LAYOUT_UIKITCONFIRMQUITDIALOG = 4;

  private static final int LAYOUT_UIKITFRAGMENTTEXTHINT = 5;

  private static final int LAYOUT_UIKITMP4EXO = 6;

  private static final int LAYOUT_UIKITVIEWLOADING = 7;

  private static final int LAYOUT_UIKITVIEWPLACEHOLDER = 8;

  private static final int LAYOUT_UIKITVIEWTITLEBAR = 9;

  private static final int LAYOUT_UIKITVIEWVIDEO = 10;

  /**
   * Keys are layout resource ids from LayoutRes; values are the local numbers above. Capacity 10
   * matches the ten entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // The reward-ad dialog layout is registered in this module, so its binding is created here
    // even though its name carries a different prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.member_dialog_ad_reward, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_component_media_preview, LAYOUT_UIKITCOMPONENTMEDIAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_component_media_selector, LAYOUT_UIKITCOMPONENTMEDIASELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_confirm_quit_dialog, LAYOUT_UIKITCONFIRMQUITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_fragment_text_hint, LAYOUT_UIKITFRAGMENTTEXTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_mp4_exo, LAYOUT_UIKITMP4EXO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_view_loading, LAYOUT_UIKITVIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_view_placeholder, LAYOUT_UIKITVIEWPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_view_title_bar, LAYOUT_UIKITVIEWTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.uikit_view_video, LAYOUT_UIKITVIEWVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Ids not in the table give 0 and fall through to the null return, which lets another mapper
    // handle them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected with RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: LayoutRes.uikit_mp4_exo maps to 6, so case LAYOUT_UIKITMP4EXO runs. Tag
      // "layout/uikit_mp4_exo_0" gives a new UikitMp4ExoBinding, while any other tag, such as one
      // for a different layout, throws IllegalArgumentException with the received tag.
      switch(localizedLayoutId) {
        // Local number 1 belongs to member_dialog_ad_reward, whose binding class is in the
        // uikitbinding package.
        case  LAYOUT_DIALOGAD: {
          if("layout/member_dialog_ad_reward_0".equals(tag)) {
            return new uikitbinding.MemberDialogAdRewardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for member_dialog_ad_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITCOMPONENTMEDIAPREVIEW: {
          if("layout/uikit_component_media_preview_0".equals(tag)) {
            return new uikitbinding.UikitComponentMediaPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_component_media_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITCOMPONENTMEDIASELECTOR: {
          if("layout/uikit_component_media_selector_0".equals(tag)) {
            return new UikitComponentMediaSelectorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_component_media_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITCONFIRMQUITDIALOG: {
          if("layout/uikit_confirm_quit_dialog_0".equals(tag)) {
            return new UikitConfirmQuitDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_confirm_quit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITFRAGMENTTEXTHINT: {
          if("layout/uikit_fragment_text_hint_0".equals(tag)) {
            return new UikitFragmentTextHintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_fragment_text_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITMP4EXO: {
          if("layout/uikit_mp4_exo_0".equals(tag)) {
            return new UikitMp4ExoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_mp4_exo is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWLOADING: {
          if("layout/uikit_view_loading_0".equals(tag)) {
            return new UikitViewLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWPLACEHOLDER: {
          if("layout/uikit_view_placeholder_0".equals(tag)) {
            return new UikitViewPlaceholderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWTITLEBAR: {
          if("layout/uikit_view_title_bar_0".equals(tag)) {
            return new UikitViewTitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWVIDEO: {
          if("layout/uikit_view_video_0".equals(tag)) {
            return new UikitViewVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_video is invalid. Received: " + tag);
        }
      }
    }
    // This line is also reached if a local number has no case, which cannot happen with the table
    // as filled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. This overload builds no binding and
    // returns null for every id.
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
    // A null tag gives 0 directly; an unknown tag also gives 0 after the map lookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/uikit_view_video_0" returns LayoutRes.uikit_view_video, while
    // "layout/uikit_view_video_1" is not a key and returns 0.
    Integer tmpVal = UikitLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, named "_all", is registered; every other id returns null.
    String tmpVal = UikitBrIds.brIdNames.get(localId);
    return tmpVal;
  }

  public static class UikitBrIds {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, "_all");
    }
  }

  /**
   * Keyed by the view tag string, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class UikitLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // Each tag here must match the string compared in the matching getDataBinder case, or
      // getLayoutId and getDataBinder will disagree about the layout.
      tagToLayoutId = new HashMap<String, Integer>(10);
      tagToLayoutId.put("layout/member_dialog_ad_reward_0", LayoutRes.member_dialog_ad_reward);
      tagToLayoutId.put("layout/uikit_component_media_preview_0", LayoutRes.uikit_component_media_preview);
      tagToLayoutId.put("layout/uikit_component_media_selector_0", LayoutRes.uikit_component_media_selector);
      tagToLayoutId.put("layout/uikit_confirm_quit_dialog_0", LayoutRes.uikit_confirm_quit_dialog);
      tagToLayoutId.put("layout/uikit_fragment_text_hint_0", LayoutRes.uikit_fragment_text_hint);
      tagToLayoutId.put("layout/uikit_mp4_exo_0", LayoutRes.uikit_mp4_exo);
      tagToLayoutId.put("layout/uikit_view_loading_0", LayoutRes.uikit_view_loading);
      tagToLayoutId.put("layout/uikit_view_placeholder_0", LayoutRes.uikit_view_placeholder);
      tagToLayoutId.put("layout/uikit_view_title_bar_0", LayoutRes.uikit_view_title_bar);
      tagToLayoutId.put("layout/uikit_view_video_0", LayoutRes.uikit_view_video);
    }
  }
}
