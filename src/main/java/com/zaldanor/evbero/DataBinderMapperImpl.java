/*
 * Maps the party layouts held in LayoutRes to their ViewDataBinding classes for the data binding
 * library. A LayoutRes id is first turned into a local number from 1 to 34 through layoutIds. A
 * switch then checks the root view's tag and builds the matching binding, and ids not in the table
 * yield null. LayoutIdLookup gives the reverse mapping, from tag string to LayoutRes id, and
 * BrIdLookup names the two binding variable ids. collectDependencies lists the mappers of other
 * modules that are consulted alongside this one.
 */
package com.zaldanor.evbero;

import app.party.room.LayoutRes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding3.ListItemBinding;
import app.databinding3.PartyCpNoVoiceDialogBinding;
import app.databinding3.PartyCpPagerFragmentBinding;
import app.databinding3.PartyCpRewardBoxBinding;
import app.databinding3.PartyCpRoomSeatItemBinding;
import app.databinding3.PartyCpRoomSeatViewBinding;
import app.databinding3.PartyCreateLiveSteamingFragmentBinding;
import app.databinding3.PartyListFragmentBinding;
import app.databinding3.PartyListItemBinding;
import app.databinding3.PartyListItemBannerBinding;
import app.databinding3.PartyListItemHeadBinding;
import app.databinding3.NorviTraAnchorMicLimitDialogBinding;
import app.databinding3.NorviTraApplyMicDialogBinding;
import app.databinding3.NorviTraAwardGiftDialogBinding;
import app.databinding3.NorviTraMicUpDialogBinding;
import app.databinding3.NorviTraMultiplayerPromotionDialogBinding;
import app.databinding3.NorviTraNoFaceDialogBinding;
import app.databinding3.NorviTraRoomAdmDialogBinding;
import app.databinding3.NorviTraRoomCallBinding;
import app.databinding3.NorviTraRoomEnterFloatBinding;
import app.databinding3.NorviTraStreamingViewBinding;
import app.databinding3.NorviTraWishRulesItemBinding;
import app.databinding3.PartyMicTypeDialogBinding2;
import app.databinding3.EvbeRoSettingInfoDialogBinding;
import app.databinding3.PartySearchRoomFragmentBinding;
import app.databinding3.PartySeatCountItemBinding;
import app.databinding3.PartySeatItemVideoBinding;
import app.databinding3.PartySeatItemVoiceBinding;
import app.databinding3.PartyTabFragmentBinding;
import app.databinding3.PartyVoiceListItemBinding;
import app.databinding3.ProfileBannerBinding;
import app.databinding3.ProfileHeaderBinding;
import app.databinding3.CardListBinding;
import app.databinding3.DetailScreenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and shared by all instances. The shown code fills the tables only in
 * static initialisers and only reads them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this table". A new layout must take the next unused
   * positive number, which is 35, and needs a matching put, tag entry and switch case.
   */
  private static final int LAYOUT_PARTYCPAPPLYPLAYMATEDIALOG = 1;

  private static final int LAYOUT_PARTYCPAPPLYSWEETIEDIALOG = 2;

  private static final int LAYOUT_PARTYCPNOVOICEDIALOG = 3;

  private static final int LAYOUT_PARTYCPPAGERFRAGMENT = 4;

  private static final int LAYOUT_PARTYCPREWARDBOX = 5;

  private static final int LAYOUT_PARTYCPROOMSEATITEM = 6;

  private static final int LAYOUT_PARTYCPROOMSEATVIEW = 7;

  private static final int LAYOUT_PARTYCREATELIVESTEAMINGFRAGMENT = 8;

  private static final int LAYOUT_PARTYLISTFRAGMENT = 9;

  private static final int LAYOUT_PARTYLISTITEM = 10;

  private static final int LAYOUT_PARTYLISTITEMBANNER = 11;

  private static final int LAYOUT_PARTYLISTITEMHEAD = 12;

  private static final int LAYOUT_PARTYLIVEANCHORMICLIMITDIALOG = 13;

  private static final int LAYOUT_PARTYLIVEAPPLYMICDIALOG = 14;

  private static final int LAYOUT_PARTYLIVEAWARDGIFTDIALOG = 15;

  private static final int LAYOUT_PARTYLIVEMICUPDIALOG = 16;

  private static final int LAYOUT_PARTYLIVEMULTIPLAYERPROMOTIONDIALOG = 17;

  private static final int LAYOUT_PARTYLIVENOFACEDIALOG = 18;

  private static final int LAYOUT_PARTYLIVEROOMADMDIALOG = 19;

  private static final int LAYOUT_PARTYLIVEROOMCALL = 20;

  private static final int LAYOUT_PARTYLIVEROOMENTERFLOAT = 21;

  private static final int LAYOUT_PARTYLIVEROOMSEATITEM = 22;

  private static final int LAYOUT_PARTYLIVEROOMSEATVIEW = 23;

  private static final int LAYOUT_PARTYLIVESETTINGDIALOG = 24;

  private static final int LAYOUT_PARTYLIVESTREAMINGVIEW = 25;

  private static final int LAYOUT_PARTYLIVEWISHRULESITEM = 26;

  private static final int LAYOUT_PARTYMICTYPEDIALOG = 27;

  private static final int LAYOUT_PARTYROOMSETTINGINFODIALOG = 28;

  private static final int LAYOUT_PARTYSEARCHROOMFRAGMENT = 29;

  private static final int LAYOUT_PARTYSEATCOUNTITEM = 30;

  private static final int LAYOUT_PARTYSEATITEMVIDEO = 31;

  private static final int LAYOUT_PARTYSEATITEMVOICE = 32;

  private static final int LAYOUT_PARTYTABFRAGMENT = 33;

  /**
   * 34 is the highest local number; it matches the 34 puts below and the capacity given to
   * layoutIds.
   */
  private static final int LAYOUT_PARTYVOICELISTITEM = 34;

  /**
   * Keyed by LayoutRes id and valued by local number, with 34 as the initial capacity for the 34
   * puts. It is written only in the static block below, which the JVM completes before any thread
   * can read it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(34);

  static {
    // Insertion order does not matter: SparseIntArray keeps its keys sorted and finds them by
    // binary search. If two LayoutRes fields held the same value, the later put would overwrite
    // the earlier one.
    layoutIds.put(LayoutRes.party_cp_apply_playmate_dialog, LAYOUT_PARTYCPAPPLYPLAYMATEDIALOG);
    layoutIds.put(LayoutRes.party_cp_apply_sweetie_dialog, LAYOUT_PARTYCPAPPLYSWEETIEDIALOG);
    layoutIds.put(LayoutRes.party_cp_no_voice_dialog, LAYOUT_PARTYCPNOVOICEDIALOG);
    layoutIds.put(LayoutRes.party_cp_pager_fragment, LAYOUT_PARTYCPPAGERFRAGMENT);
    layoutIds.put(LayoutRes.party_cp_reward_box, LAYOUT_PARTYCPREWARDBOX);
    layoutIds.put(LayoutRes.party_cp_room_seat_item, LAYOUT_PARTYCPROOMSEATITEM);
    layoutIds.put(LayoutRes.party_cp_room_seat_view, LAYOUT_PARTYCPROOMSEATVIEW);
    layoutIds.put(LayoutRes.party_create_live_steaming_fragment, LAYOUT_PARTYCREATELIVESTEAMINGFRAGMENT);
    layoutIds.put(LayoutRes.party_list_fragment, LAYOUT_PARTYLISTFRAGMENT);
    layoutIds.put(LayoutRes.party_list_item, LAYOUT_PARTYLISTITEM);
    layoutIds.put(LayoutRes.party_list_item_banner, LAYOUT_PARTYLISTITEMBANNER);
    layoutIds.put(LayoutRes.party_list_item_head, LAYOUT_PARTYLISTITEMHEAD);
    layoutIds.put(LayoutRes.party_live_anchor_mic_limit_dialog, LAYOUT_PARTYLIVEANCHORMICLIMITDIALOG);
    layoutIds.put(LayoutRes.party_live_apply_mic_dialog, LAYOUT_PARTYLIVEAPPLYMICDIALOG);
    layoutIds.put(LayoutRes.party_live_award_gift_dialog, LAYOUT_PARTYLIVEAWARDGIFTDIALOG);
    layoutIds.put(LayoutRes.party_live_mic_up_dialog, LAYOUT_PARTYLIVEMICUPDIALOG);
    layoutIds.put(LayoutRes.party_live_multiplayer_promotion_dialog, LAYOUT_PARTYLIVEMULTIPLAYERPROMOTIONDIALOG);
    layoutIds.put(LayoutRes.party_live_no_face_dialog, LAYOUT_PARTYLIVENOFACEDIALOG);
    layoutIds.put(LayoutRes.party_live_room_adm_dialog, LAYOUT_PARTYLIVEROOMADMDIALOG);
    layoutIds.put(LayoutRes.party_live_room_call, LAYOUT_PARTYLIVEROOMCALL);
    layoutIds.put(LayoutRes.party_live_room_enter_float, LAYOUT_PARTYLIVEROOMENTERFLOAT);
    layoutIds.put(LayoutRes.party_live_room_seat_item, LAYOUT_PARTYLIVEROOMSEATITEM);
    layoutIds.put(LayoutRes.party_live_room_seat_view, LAYOUT_PARTYLIVEROOMSEATVIEW);
    layoutIds.put(LayoutRes.party_live_setting_dialog, LAYOUT_PARTYLIVESETTINGDIALOG);
    layoutIds.put(LayoutRes.party_live_streaming_view, LAYOUT_PARTYLIVESTREAMINGVIEW);
    layoutIds.put(LayoutRes.party_live_wish_rules_item, LAYOUT_PARTYLIVEWISHRULESITEM);
    layoutIds.put(LayoutRes.party_mic_type_dialog, LAYOUT_PARTYMICTYPEDIALOG);
    layoutIds.put(LayoutRes.party_room_setting_info_dialog, LAYOUT_PARTYROOMSETTINGINFODIALOG);
    layoutIds.put(LayoutRes.party_search_room_fragment, LAYOUT_PARTYSEARCHROOMFRAGMENT);
    layoutIds.put(LayoutRes.party_seat_count_item, LAYOUT_PARTYSEATCOUNTITEM);
    layoutIds.put(LayoutRes.party_seat_item_video, LAYOUT_PARTYSEATITEMVIDEO);
    layoutIds.put(LayoutRes.party_seat_item_voice, LAYOUT_PARTYSEATITEMVOICE);
    layoutIds.put(LayoutRes.party_tab_fragment, LAYOUT_PARTYTABFRAGMENT);
    // Each key here also needs a tag in LayoutIdLookup and a case in getDataBinder. A key with no
    // matching case would fall out of the switch, and the method would return null.
    layoutIds.put(LayoutRes.party_voice_list_item, LAYOUT_PARTYVOICELISTITEM);
  }

  /**
   * Builds a new list of new mapper instances on each call. The data binding library consults
   * these mappers for layout ids that this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 equals the 24 mappers added below, so the list does not grow; keep the
    // two in step when adding or removing a mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    // The base adapters mapper from the library comes first, and the module mappers follow; the
    // list keeps them in this order.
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
    result.add(new com.core.permission.DataBinderMapperImpl());
    result.add(new com.core.rtc.DataBinderMapperImpl());
    result.add(new com.core.rtc.agora.DataBinderMapperImpl());
    result.add(new com.core.rtc.common.DataBinderMapperImpl());
    result.add(new com.core.uikit.DataBinderMapperImpl());
    result.add(new com.core.webview.DataBinderMapperImpl());
    result.add(new com.quararo.common.DataBinderMapperImpl());
    result.add(new com.zaldanor.business.pay.api.DataBinderMapperImpl());
    result.add(new com.member.common.DataBinderMapperImpl());
    result.add(new msg.msg_api.DataBinderMapperImpl());
    // This is the last of the 24 entries, so the returned list holds exactly the mappers added
    // here.
    result.add(new msg.msg_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup: it translates layoutId, validates the root view's tag, then constructs the
   * binding. For example, layoutId LayoutRes.party_list_item maps to 10, the tag must equal
   * "layout/party_list_item_0", and a PartyListItemBinding over view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids that are absent from layoutIds come back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A 0 skips the whole block and returns null, which leaves layouts owned by other modules to
    // their own mappers.
    if(localizedLayoutId > 0) {
      // Only the given view's own tag is read, so the caller must pass the root that carries the
      // layout tag, not a child view.
      final Object tag = view.getTag();
      // The null check runs once before the switch, so no case needs its own check.
      if(tag == null) {
        // A known layout whose view has no tag is treated as an error rather than a miss, so the
        // method throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag with the _0 suffix. Any other tag, such as the tag of
      // a different layout, throws IllegalArgumentException, and the message names the expected
      // layout and the tag received.
      switch(localizedLayoutId) {
        // The test is literal.equals(tag), so a tag that is not a String simply fails the
        // comparison and reaches the throw.
        case  LAYOUT_PARTYCPAPPLYPLAYMATEDIALOG: {
          if ("layout/party_cp_apply_playmate_dialog_0".equals(tag)) {
            // The component argument is handed unchanged to the binding's constructor, as it is in
            // every case.
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_cp_apply_playmate_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYCPAPPLYSWEETIEDIALOG: {
          if ("layout/party_cp_apply_sweetie_dialog_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_cp_apply_sweetie_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYCPNOVOICEDIALOG: {
          if ("layout/party_cp_no_voice_dialog_0".equals(tag)) {
            return new PartyCpNoVoiceDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_cp_no_voice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYCPPAGERFRAGMENT: {
          if ("layout/party_cp_pager_fragment_0".equals(tag)) {
            return new PartyCpPagerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_cp_pager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYCPREWARDBOX: {
          if ("layout/party_cp_reward_box_0".equals(tag)) {
            return new PartyCpRewardBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_cp_reward_box is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYCPROOMSEATITEM: {
          if ("layout/party_cp_room_seat_item_0".equals(tag)) {
            return new PartyCpRoomSeatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_cp_room_seat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYCPROOMSEATVIEW: {
          if ("layout/party_cp_room_seat_view_0".equals(tag)) {
            return new PartyCpRoomSeatViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_cp_room_seat_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYCREATELIVESTEAMINGFRAGMENT: {
          if ("layout/party_create_live_steaming_fragment_0".equals(tag)) {
            return new PartyCreateLiveSteamingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_create_live_steaming_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLISTFRAGMENT: {
          if ("layout/party_list_fragment_0".equals(tag)) {
            return new PartyListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_list_fragment is invalid. Received: " + tag);
        }
        // Local number 10 is reached only through the LayoutRes.party_list_item key, so the tag
        // and the binding chosen here apply to that layout alone.
        case  LAYOUT_PARTYLISTITEM: {
          if ("layout/party_list_item_0".equals(tag)) {
            return new PartyListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLISTITEMBANNER: {
          if ("layout/party_list_item_banner_0".equals(tag)) {
            return new PartyListItemBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_list_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLISTITEMHEAD: {
          if ("layout/party_list_item_head_0".equals(tag)) {
            return new PartyListItemHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_list_item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEANCHORMICLIMITDIALOG: {
          if ("layout/party_live_anchor_mic_limit_dialog_0".equals(tag)) {
            return new NorviTraAnchorMicLimitDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_anchor_mic_limit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEAPPLYMICDIALOG: {
          if ("layout/party_live_apply_mic_dialog_0".equals(tag)) {
            return new NorviTraApplyMicDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_apply_mic_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEAWARDGIFTDIALOG: {
          if ("layout/party_live_award_gift_dialog_0".equals(tag)) {
            return new NorviTraAwardGiftDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_award_gift_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEMICUPDIALOG: {
          if ("layout/party_live_mic_up_dialog_0".equals(tag)) {
            return new NorviTraMicUpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_mic_up_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEMULTIPLAYERPROMOTIONDIALOG: {
          if ("layout/party_live_multiplayer_promotion_dialog_0".equals(tag)) {
            return new NorviTraMultiplayerPromotionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_multiplayer_promotion_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVENOFACEDIALOG: {
          if ("layout/party_live_no_face_dialog_0".equals(tag)) {
            return new NorviTraNoFaceDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_no_face_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEROOMADMDIALOG: {
          if ("layout/party_live_room_adm_dialog_0".equals(tag)) {
            return new NorviTraRoomAdmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_room_adm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEROOMCALL: {
          if ("layout/party_live_room_call_0".equals(tag)) {
            return new NorviTraRoomCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_room_call is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEROOMENTERFLOAT: {
          if ("layout/party_live_room_enter_float_0".equals(tag)) {
            return new NorviTraRoomEnterFloatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_room_enter_float is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEROOMSEATITEM: {
          if ("layout/party_live_room_seat_item_0".equals(tag)) {
            return new ProfileBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_room_seat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEROOMSEATVIEW: {
          if ("layout/party_live_room_seat_view_0".equals(tag)) {
            return new CardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_room_seat_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVESETTINGDIALOG: {
          if ("layout/party_live_setting_dialog_0".equals(tag)) {
            return new DetailScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVESTREAMINGVIEW: {
          if ("layout/party_live_streaming_view_0".equals(tag)) {
            return new NorviTraStreamingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_streaming_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYLIVEWISHRULESITEM: {
          if ("layout/party_live_wish_rules_item_0".equals(tag)) {
            return new NorviTraWishRulesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_live_wish_rules_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYMICTYPEDIALOG: {
          if ("layout/party_mic_type_dialog_0".equals(tag)) {
            return new PartyMicTypeDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for party_mic_type_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYROOMSETTINGINFODIALOG: {
          if ("layout/party_room_setting_info_dialog_0".equals(tag)) {
            return new EvbeRoSettingInfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_room_setting_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYSEARCHROOMFRAGMENT: {
          if ("layout/party_search_room_fragment_0".equals(tag)) {
            return new PartySearchRoomFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_search_room_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYSEATCOUNTITEM: {
          if ("layout/party_seat_count_item_0".equals(tag)) {
            return new PartySeatCountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_seat_count_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYSEATITEMVIDEO: {
          if ("layout/party_seat_item_video_0".equals(tag)) {
            return new PartySeatItemVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_seat_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYSEATITEMVOICE: {
          if ("layout/party_seat_item_voice_0".equals(tag)) {
            return new PartySeatItemVoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_seat_item_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTYTABFRAGMENT: {
          if ("layout/party_tab_fragment_0".equals(tag)) {
            return new PartyTabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_tab_fragment is invalid. Received: " + tag);
        }
        // This is the last of the 34 cases; with one case for every value from 1 to 34, any id
        // found in layoutIds either returns a binding or throws.
        case  LAYOUT_PARTYVOICELISTITEM: {
          if ("layout/party_voice_list_item_0".equals(tag)) {
            return new PartyVoiceListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for party_voice_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array returns null at once. For an id found in layoutIds,
   * views[0] must have a tag or a RuntimeException is thrown. The switch has no cases, so every
   * path that passes the tag check ends by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, since reading it would throw on a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // The miss rule is the same as in the single-view overload: 0 means the layout is not in this
    // table.
    if(localizedLayoutId > 0) {
      // Only the tag of the first view is checked; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, none of the 34 layouts resolves to a binding through this overload.
      switch(localizedLayoutId) {
      }
    }
    // Also reached for ids that are absent from layoutIds.
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its LayoutRes id. For example,
   * "layout/party_list_item_0" gives LayoutRes.party_list_item, which getDataBinder then turns
   * into 10. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered directly with 0, the same value the lookup below yields for any
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map is read without locking; it is written only during LayoutIdLookup's static
    // initialisation, which the JVM finishes before any reader can see the field.
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all" and 1 gives "model". Any other id
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as is, so callers must handle null for unknown ids.
    String tmpVal = BrIdLookup.names.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class. Its table is built on the first use of LayoutIdLookup, such as the
   * first getLayoutId call, and not when the outer class loads.
   */
  public static class LayoutIdLookup {
    /**
     * A capacity of 34 rounds up to a 64-slot table, whose threshold at the 0.75 load factor is
     * 48, so the 34 entries below fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(34);

    static {
      // Keys must match the tag literals in getDataBinder character for character, including the
      // _0 suffix, or the forward and reverse lookups will disagree.
      layoutIdsByName.put("layout/party_cp_apply_playmate_dialog_0", LayoutRes.party_cp_apply_playmate_dialog);
      layoutIdsByName.put("layout/party_cp_apply_sweetie_dialog_0", LayoutRes.party_cp_apply_sweetie_dialog);
      layoutIdsByName.put("layout/party_cp_no_voice_dialog_0", LayoutRes.party_cp_no_voice_dialog);
      layoutIdsByName.put("layout/party_cp_pager_fragment_0", LayoutRes.party_cp_pager_fragment);
      layoutIdsByName.put("layout/party_cp_reward_box_0", LayoutRes.party_cp_reward_box);
      layoutIdsByName.put("layout/party_cp_room_seat_item_0", LayoutRes.party_cp_room_seat_item);
      layoutIdsByName.put("layout/party_cp_room_seat_view_0", LayoutRes.party_cp_room_seat_view);
      layoutIdsByName.put("layout/party_create_live_steaming_fragment_0", LayoutRes.party_create_live_steaming_fragment);
      layoutIdsByName.put("layout/party_list_fragment_0", LayoutRes.party_list_fragment);
      layoutIdsByName.put("layout/party_list_item_0", LayoutRes.party_list_item);
      layoutIdsByName.put("layout/party_list_item_banner_0", LayoutRes.party_list_item_banner);
      layoutIdsByName.put("layout/party_list_item_head_0", LayoutRes.party_list_item_head);
      layoutIdsByName.put("layout/party_live_anchor_mic_limit_dialog_0", LayoutRes.party_live_anchor_mic_limit_dialog);
      layoutIdsByName.put("layout/party_live_apply_mic_dialog_0", LayoutRes.party_live_apply_mic_dialog);
      layoutIdsByName.put("layout/party_live_award_gift_dialog_0", LayoutRes.party_live_award_gift_dialog);
      layoutIdsByName.put("layout/party_live_mic_up_dialog_0", LayoutRes.party_live_mic_up_dialog);
      layoutIdsByName.put("layout/party_live_multiplayer_promotion_dialog_0", LayoutRes.party_live_multiplayer_promotion_dialog);
      layoutIdsByName.put("layout/party_live_no_face_dialog_0", LayoutRes.party_live_no_face_dialog);
      layoutIdsByName.put("layout/party_live_room_adm_dialog_0", LayoutRes.party_live_room_adm_dialog);
      layoutIdsByName.put("layout/party_live_room_call_0", LayoutRes.party_live_room_call);
      layoutIdsByName.put("layout/party_live_room_enter_float_0", LayoutRes.party_live_room_enter_float);
      layoutIdsByName.put("layout/party_live_room_seat_item_0", LayoutRes.party_live_room_seat_item);
      layoutIdsByName.put("layout/party_live_room_seat_view_0", LayoutRes.party_live_room_seat_view);
      layoutIdsByName.put("layout/party_live_setting_dialog_0", LayoutRes.party_live_setting_dialog);
      layoutIdsByName.put("layout/party_live_streaming_view_0", LayoutRes.party_live_streaming_view);
      layoutIdsByName.put("layout/party_live_wish_rules_item_0", LayoutRes.party_live_wish_rules_item);
      layoutIdsByName.put("layout/party_mic_type_dialog_0", LayoutRes.party_mic_type_dialog);
      layoutIdsByName.put("layout/party_room_setting_info_dialog_0", LayoutRes.party_room_setting_info_dialog);
      layoutIdsByName.put("layout/party_search_room_fragment_0", LayoutRes.party_search_room_fragment);
      layoutIdsByName.put("layout/party_seat_count_item_0", LayoutRes.party_seat_count_item);
      layoutIdsByName.put("layout/party_seat_item_video_0", LayoutRes.party_seat_item_video);
      layoutIdsByName.put("layout/party_seat_item_voice_0", LayoutRes.party_seat_item_voice);
      layoutIdsByName.put("layout/party_tab_fragment_0", LayoutRes.party_tab_fragment);
      // This is the 34th entry, one for each layout in layoutIds.
      layoutIdsByName.put("layout/party_voice_list_item_0", LayoutRes.party_voice_list_item);
    }
  }

  /**
   * Initialised lazily in the same way as LayoutIdLookup; it holds the names that
   * convertBrIdToString returns.
   */
  public static class BrIdLookup {
    /**
     * A capacity of 2 matches the two entries put below.
     */
    public static final SparseArray<String> names = new SparseArray<String>(2);

    static {
      // Keys are put in ascending order, so each put lands at the end of SparseArray's sorted key
      // array.
      names.put(0, "_all");
      names.put(1, "model");
    }
  }
}
