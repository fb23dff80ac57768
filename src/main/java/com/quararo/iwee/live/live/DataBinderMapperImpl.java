/*
 * Maps layout resource ids and view tags to data-binding classes for the layouts this mapper
 * knows. When a binding is requested for an inflated view, getDataBinder first turns the resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag names the same layout and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag string to a resource id through InnerLayoutIdLookup, while convertBrIdToString
 * reads InnerBrLookup and collectDependencies lists the mappers of other packages to be used
 * alongside this one. The lookup tables are static, filled once when their classes load and only
 * read afterwards, so tag strings, resource ids and local constants must stay in step across all
 * of them.
 */
package com.quararo.iwee.live.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.LayoutRes;

import binding.AmigoLiveTabVideoListFragmentBinding;
import binding.AmigoLiveVideoListFragmentBinding;
import binding.AmigoLiveVideoListItemBinding;
import binding.ComLiveVideoItemBinding;
import binding.ComLiveVideoListFragmentBinding;
import binding.ComLiveVideoListItemBinding;
import binding.ComLiveVideoListItemSquareBinding;
import binding.DialogFakeVideoBinding;
import binding.DialogWorkingInviteBinding;
import binding.ExploreFragmentTabUserListBinding;
import binding.HomeAnchorBoxBinding;
import binding.LiveChangeAnchorDialogBinding;
import binding.LiveFragmentBinding;
import binding.SingleTextBinding;
import binding.WaveMarqueeContentBinding;
import binding.ShapeImageContentBinding;
import binding.ProfileCardContentBinding;
import binding.MainScreenContentBinding;
import binding.LiveLayoutTargetInfoVideoBinding;
import binding.LiveMatchFragmentBinding;
import binding.LiveMicEvaluateDialogBinding;
import binding.LivePreviewFragmentBinding;
import binding.LiveReqFailDialogBinding;
import binding.LiveSignItemBinding;
import binding.LiveSignRewardItemBinding;
import binding.LiveSystemFloatDialogBinding;
import binding.LiveTabVideoListFragmentBinding;
import binding.LiveVideoListFragmentBinding;
import binding.LiveVideoListItemBinding;
import binding.LiveVideoListPartyItemBinding;
import binding.LiveViewLoveVideoGuestBinding;
import binding.LiveWaitingFragmentBinding;
import binding.LiveWorkingGuideDialogBinding;
import binding.OioiLiveVideoListFragmentBinding;
import binding.OioiLiveVideoListItemBinding;
import binding.OioiLiveVideoListNewFragmentBinding;
import binding.TextHintDialogBindingImpl;

/**
 * Extends the androidx DataBinderMapper, so the data-binding framework calls these overrides; the
 * class holds no instance state, and every instance reads the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 37 with no gaps or repeats. None is 0 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_AMIGOLIVETABVIDEOLISTFRAGMENT = 1;

  private static final int LAYOUT_AMIGOLIVEVIDEOLISTFRAGMENT = 2;

  private static final int LAYOUT_AMIGOLIVEVIDEOLISTITEM = 3;

  private static final int LAYOUT_COMLIVEVIDEOITEM = 4;

  private static final int LAYOUT_COMLIVEVIDEOLISTFRAGMENT = 5;

  private static final int LAYOUT_COMLIVEVIDEOLISTITEM = 6;

  private static final int LAYOUT_COMLIVEVIDEOLISTITEMSQUARE = 7;

  private static final int LAYOUT_DIALOGFAKEVIDEO = 8;

  private static final int LAYOUT_DIALOGWORKINGINVITE = 9;

  private static final int LAYOUT_EXPLOREFRAGMENTTABUSERLIST = 10;

  private static final int LAYOUT_HOMEANCHORBOX = 11;

  private static final int LAYOUT_LIVECHANGEANCHORDIALOG = 12;

  private static final int LAYOUT_LIVEFRAGMENT = 13;

  private static final int LAYOUT_LIVEITEMMICEVALUATE = 14;

  private static final int LAYOUT_LIVEITEMPARTY = 15;

  private static final int LAYOUT_LIVEITEMVIDEO = 16;

  private static final int LAYOUT_LIVELAYOUTITEMMSG = 17;

  private static final int LAYOUT_LIVELAYOUTROOMBOTTOMPANEL = 18;

  private static final int LAYOUT_LIVELAYOUTTARGETINFOVIDEO = 19;

  private static final int LAYOUT_LIVEMATCHFRAGMENT = 20;

  private static final int LAYOUT_LIVEMICEVALUATEDIALOG = 21;

  private static final int LAYOUT_LIVEPREVIEWFRAGMENT = 22;

  private static final int LAYOUT_LIVEREQFAILDIALOG = 23;

  private static final int LAYOUT_LIVESIGNITEM = 24;

  private static final int LAYOUT_LIVESIGNREWARDITEM = 25;

  private static final int LAYOUT_LIVESYSTEMFLOATDIALOG = 26;

  private static final int LAYOUT_LIVETABVIDEOLISTFRAGMENT = 27;

  private static final int LAYOUT_LIVEVIDEOLISTFRAGMENT = 28;

  private static final int LAYOUT_LIVEVIDEOLISTITEM = 29;

  private static final int LAYOUT_LIVEVIDEOLISTPARTYITEM = 30;

  private static final int LAYOUT_LIVEVIEWLOVEVIDEOGUEST = 31;

  private static final int LAYOUT_LIVEWAITINGFRAGMENT = 32;

  private static final int LAYOUT_LIVEWORKINGGUIDEDIALOG = 33;

  private static final int LAYOUT_OIOILIVEVIDEOLISTFRAGMENT = 34;

  private static final int LAYOUT_OIOILIVEVIDEOLISTITEM = 35;

  private static final int LAYOUT_OIOILIVEVIDEOLISTNEWFRAGMENT = 36;

  /**
   * Adding a layout takes four matching edits: a constant here, a put in the static block below, a
   * case in getDataBinder with its tag literal, and a key in InnerLayoutIdLookup. Without the
   * case, the lookup would succeed but the switch would fall through to return null.
   */
  private static final int LAYOUT_TEXTHINTDIALOG = 37;

  /**
   * Keyed by LayoutRes id, valued by the local LAYOUT_ constants. Capacity 37 matches the 37
   * entries filled below. The map is filled once in the static block when the class loads, and
   * getDataBinder only reads it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs a resource id with its local constant. SparseIntArray keeps one value per
    // key, so two equal resource ids would leave only the later put in place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.AMIGO_LIVE_TAB_VIDEO_LIST_FRAGMENT, LAYOUT_AMIGOLIVETABVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.AMIGO_LIVE_VIDEO_LIST_FRAGMENT, LAYOUT_AMIGOLIVEVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.AMIGO_LIVE_VIDEO_LIST_ITEM, LAYOUT_AMIGOLIVEVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.COM_LIVE_VIDEO_ITEM, LAYOUT_COMLIVEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.COM_LIVE_VIDEO_LIST_FRAGMENT, LAYOUT_COMLIVEVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.COM_LIVE_VIDEO_LIST_ITEM, LAYOUT_COMLIVEVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.COM_LIVE_VIDEO_LIST_ITEM_SQUARE, LAYOUT_COMLIVEVIDEOLISTITEMSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.DIALOG_FAKE_VIDEO, LAYOUT_DIALOGFAKEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.DIALOG_WORKING_INVITE, LAYOUT_DIALOGWORKINGINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.EXPLORE_FRAGMENT_TAB_USER_LIST, LAYOUT_EXPLOREFRAGMENTTABUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.HOME_ANCHOR_BOX, LAYOUT_HOMEANCHORBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_CHANGE_ANCHOR_DIALOG, LAYOUT_LIVECHANGEANCHORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_FRAGMENT, LAYOUT_LIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_ITEM_MIC_EVALUATE, LAYOUT_LIVEITEMMICEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_ITEM_PARTY, LAYOUT_LIVEITEMPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_ITEM_VIDEO, LAYOUT_LIVEITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_LAYOUT_ITEM_MSG, LAYOUT_LIVELAYOUTITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_LAYOUT_ROOM_BOTTOM_PANEL, LAYOUT_LIVELAYOUTROOMBOTTOMPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_LAYOUT_TARGET_INFO_VIDEO, LAYOUT_LIVELAYOUTTARGETINFOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_MATCH_FRAGMENT, LAYOUT_LIVEMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_MIC_EVALUATE_DIALOG, LAYOUT_LIVEMICEVALUATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_PREVIEW_FRAGMENT, LAYOUT_LIVEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_REQ_FAIL_DIALOG, LAYOUT_LIVEREQFAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_SIGN_ITEM, LAYOUT_LIVESIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_SIGN_REWARD_ITEM, LAYOUT_LIVESIGNREWARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_SYSTEM_FLOAT_DIALOG, LAYOUT_LIVESYSTEMFLOATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_TAB_VIDEO_LIST_FRAGMENT, LAYOUT_LIVETABVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_VIDEO_LIST_FRAGMENT, LAYOUT_LIVEVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_VIDEO_LIST_ITEM, LAYOUT_LIVEVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_VIDEO_LIST_PARTY_ITEM, LAYOUT_LIVEVIDEOLISTPARTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_VIEW_LOVE_VIDEO_GUEST, LAYOUT_LIVEVIEWLOVEVIDEOGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_WAITING_FRAGMENT, LAYOUT_LIVEWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.LIVE_WORKING_GUIDE_DIALOG, LAYOUT_LIVEWORKINGGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.OIOI_LIVE_VIDEO_LIST_FRAGMENT, LAYOUT_OIOILIVEVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.OIOI_LIVE_VIDEO_LIST_ITEM, LAYOUT_OIOILIVEVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.OIOI_LIVE_VIDEO_LIST_NEW_FRAGMENT, LAYOUT_OIOILIVEVIDEOLISTNEWFRAGMENT);
    // The one key taken from LayoutIds rather than LayoutRes. It is used as an int key like the
    // others, so getDataBinder looks it up the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.text_hint_dialog, LAYOUT_TEXTHINTDIALOG);
  }

  /**
   * Returns null when layoutId is not one of this mapper's layouts, letting the framework try
   * another mapper. For a known layout it requires a tag on the root view, and it throws when the
   * tag is missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0. For example, LayoutRes.LIVE_FRAGMENT yields 13, while an id
    // never put in the static block yields 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so every known layout fails the same way when the
      // view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A RuntimeException here, versus IllegalArgumentException for a wrong tag inside the
        // cases, lets callers tell an untagged view from a mis-tagged one by exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls literal.equals(tag), which needs no cast and is false for a tag of any
      // non-String type, so such a tag ends in that case's IllegalArgumentException. The literals
      // must equal the keys in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        // Worked case: LayoutRes.AMIGO_LIVE_TAB_VIDEO_LIST_FRAGMENT yields 1, and a root tag equal
        // to the literal below constructs AmigoLiveTabVideoListFragmentBinding. Any other tag,
        // including one naming a different layout, throws with the received tag in the message.
        case  LAYOUT_AMIGOLIVETABVIDEOLISTFRAGMENT: {
          if ("layout/amigo_live_tab_video_list_fragment_0".equals(tag)) {
            return new AmigoLiveTabVideoListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for amigo_live_tab_video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AMIGOLIVEVIDEOLISTFRAGMENT: {
          if ("layout/amigo_live_video_list_fragment_0".equals(tag)) {
            return new AmigoLiveVideoListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for amigo_live_video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AMIGOLIVEVIDEOLISTITEM: {
          if ("layout/amigo_live_video_list_item_0".equals(tag)) {
            return new AmigoLiveVideoListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for amigo_live_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMLIVEVIDEOITEM: {
          if ("layout/com_live_video_item_0".equals(tag)) {
            return new ComLiveVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for com_live_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMLIVEVIDEOLISTFRAGMENT: {
          if ("layout/com_live_video_list_fragment_0".equals(tag)) {
            return new ComLiveVideoListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for com_live_video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMLIVEVIDEOLISTITEM: {
          if ("layout/com_live_video_list_item_0".equals(tag)) {
            return new ComLiveVideoListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for com_live_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMLIVEVIDEOLISTITEMSQUARE: {
          if ("layout/com_live_video_list_item_square_0".equals(tag)) {
            return new ComLiveVideoListItemSquareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for com_live_video_list_item_square is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAKEVIDEO: {
          if ("layout/dialog_fake_video_0".equals(tag)) {
            return new DialogFakeVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fake_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKINGINVITE: {
          if ("layout/dialog_working_invite_0".equals(tag)) {
            return new DialogWorkingInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_working_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFRAGMENTTABUSERLIST: {
          if ("layout/explore_fragment_tab_user_list_0".equals(tag)) {
            return new ExploreFragmentTabUserListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_fragment_tab_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEANCHORBOX: {
          if ("layout/home_anchor_box_0".equals(tag)) {
            return new HomeAnchorBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_anchor_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECHANGEANCHORDIALOG: {
          if ("layout/live_change_anchor_dialog_0".equals(tag)) {
            return new LiveChangeAnchorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_change_anchor_dialog is invalid. Received: " + tag);
        }
        // Traced with LayoutRes.LIVE_FRAGMENT: the lookup gives 13, this case is chosen, and the
        // tag must be exactly the live_fragment literal before LiveFragmentBinding is built.
        case  LAYOUT_LIVEFRAGMENT: {
          if ("layout/live_fragment_0".equals(tag)) {
            return new LiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
        }
        // From this case through LAYOUT_LIVELAYOUTROOMBOTTOMPANEL, the constructed binding class
        // has a different name from the layout. The tag check still uses the layout name, and each
        // pairing is set here in its case.
        case  LAYOUT_LIVEITEMMICEVALUATE: {
          if ("layout/live_item_mic_evaluate_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_mic_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMPARTY: {
          if ("layout/live_item_party_0".equals(tag)) {
            return new WaveMarqueeContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_party is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMVIDEO: {
          if ("layout/live_item_video_0".equals(tag)) {
            return new ShapeImageContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVELAYOUTITEMMSG: {
          if ("layout/live_layout_item_msg_0".equals(tag)) {
            return new ProfileCardContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_layout_item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVELAYOUTROOMBOTTOMPANEL: {
          if ("layout/live_layout_room_bottom_panel_0".equals(tag)) {
            return new MainScreenContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_layout_room_bottom_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVELAYOUTTARGETINFOVIDEO: {
          if ("layout/live_layout_target_info_video_0".equals(tag)) {
            return new LiveLayoutTargetInfoVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_layout_target_info_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMATCHFRAGMENT: {
          if ("layout/live_match_fragment_0".equals(tag)) {
            return new LiveMatchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_match_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMICEVALUATEDIALOG: {
          if ("layout/live_mic_evaluate_dialog_0".equals(tag)) {
            return new LiveMicEvaluateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_mic_evaluate_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPREVIEWFRAGMENT: {
          if ("layout/live_preview_fragment_0".equals(tag)) {
            return new LivePreviewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEREQFAILDIALOG: {
          if ("layout/live_req_fail_dialog_0".equals(tag)) {
            return new LiveReqFailDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_req_fail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESIGNITEM: {
          if ("layout/live_sign_item_0".equals(tag)) {
            return new LiveSignItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_sign_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESIGNREWARDITEM: {
          if ("layout/live_sign_reward_item_0".equals(tag)) {
            return new LiveSignRewardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_sign_reward_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESYSTEMFLOATDIALOG: {
          if ("layout/live_system_float_dialog_0".equals(tag)) {
            return new LiveSystemFloatDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_system_float_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETABVIDEOLISTFRAGMENT: {
          if ("layout/live_tab_video_list_fragment_0".equals(tag)) {
            return new LiveTabVideoListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tab_video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEVIDEOLISTFRAGMENT: {
          if ("layout/live_video_list_fragment_0".equals(tag)) {
            return new LiveVideoListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEVIDEOLISTITEM: {
          if ("layout/live_video_list_item_0".equals(tag)) {
            return new LiveVideoListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEVIDEOLISTPARTYITEM: {
          if ("layout/live_video_list_party_item_0".equals(tag)) {
            return new LiveVideoListPartyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_list_party_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEVIEWLOVEVIDEOGUEST: {
          if ("layout/live_view_love_video_guest_0".equals(tag)) {
            return new LiveViewLoveVideoGuestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_view_love_video_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEWAITINGFRAGMENT: {
          if ("layout/live_waiting_fragment_0".equals(tag)) {
            return new LiveWaitingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_waiting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEWORKINGGUIDEDIALOG: {
          if ("layout/live_working_guide_dialog_0".equals(tag)) {
            return new LiveWorkingGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_working_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OIOILIVEVIDEOLISTFRAGMENT: {
          if ("layout/oioi_live_video_list_fragment_0".equals(tag)) {
            return new OioiLiveVideoListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for oioi_live_video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OIOILIVEVIDEOLISTITEM: {
          if ("layout/oioi_live_video_list_item_0".equals(tag)) {
            return new OioiLiveVideoListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for oioi_live_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OIOILIVEVIDEOLISTNEWFRAGMENT: {
          if ("layout/oioi_live_video_list_new_fragment_0".equals(tag)) {
            return new OioiLiveVideoListNewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for oioi_live_video_list_new_fragment is invalid. Received: " + tag);
        }
        // The text hint dialog entry, keyed by LayoutIds in the table, still checks a layout/..._0
        // tag literal and constructs TextHintDialogBindingImpl.
        case  LAYOUT_TEXTHINTDIALOG: {
          if ("layout/text_hint_dialog_0".equals(tag)) {
            return new TextHintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_hint_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. The table holds only the values 1 to 37, each of
    // which has a case that either returns a binding or throws.
    return null;
  }

  /**
   * A null or empty array returns null before views[0] is read, which keeps that index in range.
   * For a layout of this mapper, the first view must carry a tag or a RuntimeException is thrown;
   * every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It returns the resource id for a tag, or 0 for a
   * null or unknown tag, matching the rule that 0 means absent. For example,
   * "layout/live_fragment_0" yields LayoutRes.LIVE_FRAGMENT.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because a missing key gives a null Integer, and unboxing it to int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get yields null for an absent key, so only id 0 returns a string ("_all") and
   * every other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of 24 fresh mapper instances on each call; the capacity of 24 matches the
   * adds below, and the list keeps the order of those adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    // The androidx baseAdapters mapper is added first, followed by mappers from the other packages
    // named here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.business.gift.api.DataBinderMapperImpl());
    result.add(new com.business.gift.common.DataBinderMapperImpl());
    result.add(new com.business.gift.download.DataBinderMapperImpl());
    result.add(new com.business.gift.effect.DataBinderMapperImpl());
    result.add(new com.business.gift.panel.DataBinderMapperImpl());
    result.add(new com.core.common.DataBinderMapperImpl());
    result.add(new com.core.common.bean.DataBinderMapperImpl());
    result.add(new com.core.config.DataBinderMapperImpl());
    result.add(new com.core.im.common.DataBinderMapperImpl());
    result.add(new com.core.im.zytech.DataBinderMapperImpl());
    result.add(new com.core.member.DataBinderMapperImpl());
    result.add(new com.core.navigation.DataBinderMapperImpl());
    result.add(new com.core.pay.playstore.DataBinderMapperImpl());
    result.add(new com.core.permission.DataBinderMapperImpl());
    result.add(new com.core.rtc.DataBinderMapperImpl());
    result.add(new com.core.rtc.agora.DataBinderMapperImpl());
    result.add(new com.core.rtc.common.DataBinderMapperImpl());
    result.add(new com.core.uikit.DataBinderMapperImpl());
    result.add(new com.quararo.common.DataBinderMapperImpl());
    result.add(new com.quararo.moment.DataBinderMapperImpl());
    result.add(new com.zaldanor.business.pay.api.DataBinderMapperImpl());
    result.add(new com.member.common.DataBinderMapperImpl());
    result.add(new msg.msg_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single entry 0 → "_all", matching the capacity of 1.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * For each entry as written, the tag key equals the literal that getDataBinder checks, and the
   * value is the resource id that keys INTERNAL_LAYOUT_ID_LOOKUP. So tag → id → local constant
   * lands on the case that checks that same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 37 matches the number of layouts. Every key must be identical to the tag literal
     * checked in the matching getDataBinder case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // HashMap lookup uses String.equals, so a tag must match exactly, including letter case and
      // the trailing _0.
      sKeys.put("layout/amigo_live_tab_video_list_fragment_0", LayoutRes.AMIGO_LIVE_TAB_VIDEO_LIST_FRAGMENT);
      sKeys.put("layout/amigo_live_video_list_fragment_0", LayoutRes.AMIGO_LIVE_VIDEO_LIST_FRAGMENT);
      sKeys.put("layout/amigo_live_video_list_item_0", LayoutRes.AMIGO_LIVE_VIDEO_LIST_ITEM);
      sKeys.put("layout/com_live_video_item_0", LayoutRes.COM_LIVE_VIDEO_ITEM);
      sKeys.put("layout/com_live_video_list_fragment_0", LayoutRes.COM_LIVE_VIDEO_LIST_FRAGMENT);
      sKeys.put("layout/com_live_video_list_item_0", LayoutRes.COM_LIVE_VIDEO_LIST_ITEM);
      sKeys.put("layout/com_live_video_list_item_square_0", LayoutRes.COM_LIVE_VIDEO_LIST_ITEM_SQUARE);
      sKeys.put("layout/dialog_fake_video_0", LayoutRes.DIALOG_FAKE_VIDEO);
      sKeys.put("layout/dialog_working_invite_0", LayoutRes.DIALOG_WORKING_INVITE);
      sKeys.put("layout/explore_fragment_tab_user_list_0", LayoutRes.EXPLORE_FRAGMENT_TAB_USER_LIST);
      sKeys.put("layout/home_anchor_box_0", LayoutRes.HOME_ANCHOR_BOX);
      sKeys.put("layout/live_change_anchor_dialog_0", LayoutRes.LIVE_CHANGE_ANCHOR_DIALOG);
      sKeys.put("layout/live_fragment_0", LayoutRes.LIVE_FRAGMENT);
      sKeys.put("layout/live_item_mic_evaluate_0", LayoutRes.LIVE_ITEM_MIC_EVALUATE);
      sKeys.put("layout/live_item_party_0", LayoutRes.LIVE_ITEM_PARTY);
      sKeys.put("layout/live_item_video_0", LayoutRes.LIVE_ITEM_VIDEO);
      sKeys.put("layout/live_layout_item_msg_0", LayoutRes.LIVE_LAYOUT_ITEM_MSG);
      sKeys.put("layout/live_layout_room_bottom_panel_0", LayoutRes.LIVE_LAYOUT_ROOM_BOTTOM_PANEL);
      sKeys.put("layout/live_layout_target_info_video_0", LayoutRes.LIVE_LAYOUT_TARGET_INFO_VIDEO);
      sKeys.put("layout/live_match_fragment_0", LayoutRes.LIVE_MATCH_FRAGMENT);
      sKeys.put("layout/live_mic_evaluate_dialog_0", LayoutRes.LIVE_MIC_EVALUATE_DIALOG);
      sKeys.put("layout/live_preview_fragment_0", LayoutRes.LIVE_PREVIEW_FRAGMENT);
      sKeys.put("layout/live_req_fail_dialog_0", LayoutRes.LIVE_REQ_FAIL_DIALOG);
      sKeys.put("layout/live_sign_item_0", LayoutRes.LIVE_SIGN_ITEM);
      sKeys.put("layout/live_sign_reward_item_0", LayoutRes.LIVE_SIGN_REWARD_ITEM);
      sKeys.put("layout/live_system_float_dialog_0", LayoutRes.LIVE_SYSTEM_FLOAT_DIALOG);
      sKeys.put("layout/live_tab_video_list_fragment_0", LayoutRes.LIVE_TAB_VIDEO_LIST_FRAGMENT);
      sKeys.put("layout/live_video_list_fragment_0", LayoutRes.LIVE_VIDEO_LIST_FRAGMENT);
      sKeys.put("layout/live_video_list_item_0", LayoutRes.LIVE_VIDEO_LIST_ITEM);
      sKeys.put("layout/live_video_list_party_item_0", LayoutRes.LIVE_VIDEO_LIST_PARTY_ITEM);
      sKeys.put("layout/live_view_love_video_guest_0", LayoutRes.LIVE_VIEW_LOVE_VIDEO_GUEST);
      sKeys.put("layout/live_waiting_fragment_0", LayoutRes.LIVE_WAITING_FRAGMENT);
      sKeys.put("layout/live_working_guide_dialog_0", LayoutRes.LIVE_WORKING_GUIDE_DIALOG);
      sKeys.put("layout/oioi_live_video_list_fragment_0", LayoutRes.OIOI_LIVE_VIDEO_LIST_FRAGMENT);
      sKeys.put("layout/oioi_live_video_list_item_0", LayoutRes.OIOI_LIVE_VIDEO_LIST_ITEM);
      sKeys.put("layout/oioi_live_video_list_new_fragment_0", LayoutRes.OIOI_LIVE_VIDEO_LIST_NEW_FRAGMENT);
      // Uses LayoutIds.text_hint_dialog, the same key put into INTERNAL_LAYOUT_ID_LOOKUP, so
      // getLayoutId and getDataBinder agree for the text hint dialog.
      sKeys.put("layout/text_hint_dialog_0", LayoutIds.text_hint_dialog);
    }
  }
}
