/*
 * Resolves the data-binding class for a View inflated from one of this module's layouts, on behalf
 * of the androidx data-binding runtime. A layout resource id is first turned into a small local
 * id, 1 to 37, through layoutIds. getDataBinder then switches on that local id and checks the
 * view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId goes the other way, from a tag string to a resource id, through
 * LayoutTagHolder.layoutTagMap, and collectDependencies hands the runtime the mappers of other
 * modules for layouts this class does not know.
 */
package com.member;

import app.log.LayoutRes;

import app.databinding2.AvatarCardBinding2;
import app.databinding2.AvatarImplBinding;
import app.databinding2.ButtonPanelBinding;
import app.databinding2.DialogAuthFailureBinding;
import app.databinding2.FormPageBinding;
import app.databinding2.FrameItemBinding;
import app.databinding2.FrameTextPageBinding;
import app.databinding2.ImageDividerFullBinding;
import app.databinding2.ImageGridLayoutBinding;
import app.databinding2.ImageLabelImplBinding;
import app.databinding2.ImagePairBinding;
import app.databinding2.ItemDetailBinding;
import app.databinding2.ItemTitleBinding;
import app.databinding2.LiveRoomFullBinding;
import app.databinding2.MagicTabPageBinding;
import app.databinding2.MemberBackpackNewFragmentBinding;
import app.databinding2.MemberBlackListFragmentBinding;
import app.databinding2.MemberBlackListItemBinding;
import app.databinding2.MemberDetailBindingImpl;
import app.databinding2.MemberEditInfoItemGallaryLayoutBinding;
import app.databinding2.MemberEmptyDataBinding;
import app.databinding2.MemberFeedbackFragmentBinding;
import app.databinding2.MemberFollowListFragmentBinding;
import app.databinding2.MemberFragmentBaseinfoBinding;
import app.databinding2.MemberFragmentDeleteAccountBinding;
import app.databinding2.MemberFragmentPhoneInputBinding;
import app.databinding2.MemberItemVideoBinding;
import app.databinding2.MemberItemVideoLayoutBinding;
import app.databinding2.MemberPicPosItemBinding;
import app.databinding2.MemberPropsNewFragmentBinding;
import app.databinding2.MemberPropsNewItemBinding;
import app.databinding2.MemberVideoPlayListFragmentBinding;
import app.databinding2.PreviewPageBindingImpl;
import app.databinding2.ProfileFullBinding;
import app.databinding2.UserCardFullBinding;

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
 * Maps this module's layout resources to their binding classes. The id table, the switch and the
 * tag map must all list the same 36 layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 36 with no gaps or repeats. Each id must be kept in step in three
     * places: a put into layoutIds, a case in getDataBinder, and, through its tag string, an entry
     * in LayoutTagHolder. Zero must never be used, because layoutIds reports 0 for an unknown
     * layout.
     */
    private static final int LAYOUT_DIALOGAUTHFAILURELAYOUT = 1;

    /**
     * Each later constant is one more than the one before. The values serve only as switch labels,
     * so all they need is to be distinct and above zero; their size carries no other meaning.
     */
    private static final int LAYOUT_DIALOGBANNEDLAYOUT = 2;

    private static final int LAYOUT_DIALOGCOLLECTEMAIL = 3;

    private static final int LAYOUT_DIALOGEVALUATIONGUIDE = 4;

    private static final int LAYOUT_DIALOGLEVELLISTITEM = 5;

    private static final int LAYOUT_DIALOGOPERATIONPOP = 6;

    private static final int LAYOUT_DIALOGUPGRADELEVEL = 7;

    private static final int LAYOUT_DIALOGVIDEOFULLSCREEN = 8;

    private static final int LAYOUT_DIALOGVIDEOPOPTOP = 9;

    private static final int LAYOUT_MEMBERBACKPACKNEWFRAGMENT = 10;

    private static final int LAYOUT_MEMBERBLACKLISTFRAGMENT = 11;

    private static final int LAYOUT_MEMBERBLACKLISTITEM = 12;

    private static final int LAYOUT_MEMBEREDITINFOITEMGALLARYLAYOUT = 13;

    private static final int LAYOUT_MEMBEREMPTYDATA = 14;

    private static final int LAYOUT_MEMBERFEEDBACKFRAGMENT = 15;

    private static final int LAYOUT_MEMBERFOLLOWLISTFRAGMENT = 16;

    private static final int LAYOUT_MEMBERFRAGMENTBASEINFO = 17;

    private static final int LAYOUT_MEMBERFRAGMENTDELETEACCOUNT = 18;

    private static final int LAYOUT_MEMBERFRAGMENTDETAIL2 = 19;

    private static final int LAYOUT_MEMBERFRAGMENTDETAILBOTTOM = 20;

    private static final int LAYOUT_MEMBERFRAGMENTPHONEINPUT = 21;

    private static final int LAYOUT_MEMBERFRAGMENTSETPASSWORD = 22;

    private static final int LAYOUT_MEMBERFRAGMENTSETTING = 23;

    private static final int LAYOUT_MEMBERFRAGMENTSETTINGMORE = 24;

    private static final int LAYOUT_MEMBERFRAGMENTTABFOLLOWLIST = 25;

    private static final int LAYOUT_MEMBERFRAGMENTTABMEMBER = 26;

    private static final int LAYOUT_MEMBERGAMELISTITEM = 27;

    private static final int LAYOUT_MEMBERITEMCHUMIMAGE = 28;

    private static final int LAYOUT_MEMBERITEMSMALLIMAGE = 29;

    private static final int LAYOUT_MEMBERITEMVIDEO = 30;

    private static final int LAYOUT_MEMBERITEMVIDEOLAYOUT = 31;

    private static final int LAYOUT_MEMBERPICPOSITEM = 32;

    private static final int LAYOUT_MEMBERPROPSNEWFRAGMENT = 33;

    private static final int LAYOUT_MEMBERPROPSNEWITEM = 34;

    private static final int LAYOUT_MEMBERVIDEOPLAYLISTFRAGMENT = 35;
    /**
     * The last two ids, 36 and 37, belong to layouts whose resource ids come from another
     * package's R class rather than LayoutRes. With them the local ids run from 1 to 37, and each
     * id has one put in layoutIds and one case in getDataBinder.
     */
    private static final int LAYOUT_CUSTOMVIDEOVIEW = 36;
    private static final int LAYOUT_ITEMINFOVIEW = 37;

    /**
     * The initial capacity of 36 equals the number of puts below, so the arrays inside do not grow
     * while the class is set up. Keys are LayoutRes ids and values are the LAYOUT_ constants.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(37);

    static {
        // Each put maps a layout resource id, the key, to its local id. SparseIntArray keeps its
        // keys sorted and finds them by binary search. A second put with the same resource id
        // would silently replace the first mapping, so every key here must be distinct. The array
        // ends up holding 37 entries, which matches its initial capacity of 37.
        layoutIds.put(LayoutRes.DIALOG_AUTH_FAILURE_LAYOUT, LAYOUT_DIALOGAUTHFAILURELAYOUT);
        layoutIds.put(LayoutRes.DIALOG_BANNED_LAYOUT, LAYOUT_DIALOGBANNEDLAYOUT);
        layoutIds.put(LayoutRes.DIALOG_COLLECT_EMAIL, LAYOUT_DIALOGCOLLECTEMAIL);
        layoutIds.put(LayoutRes.DIALOG_EVALUATION_GUIDE, LAYOUT_DIALOGEVALUATIONGUIDE);
        layoutIds.put(LayoutRes.DIALOG_LEVEL_LIST_ITEM, LAYOUT_DIALOGLEVELLISTITEM);
        layoutIds.put(LayoutRes.DIALOG_OPERATION_POP, LAYOUT_DIALOGOPERATIONPOP);
        layoutIds.put(LayoutRes.DIALOG_UPGRADE_LEVEL, LAYOUT_DIALOGUPGRADELEVEL);
        layoutIds.put(LayoutRes.DIALOG_VIDEO_FULL_SCREEN, LAYOUT_DIALOGVIDEOFULLSCREEN);
        layoutIds.put(LayoutRes.DIALOG_VIDEO_POP_TOP, LAYOUT_DIALOGVIDEOPOPTOP);
        layoutIds.put(LayoutRes.MEMBER_BACKPACK_NEW_FRAGMENT, LAYOUT_MEMBERBACKPACKNEWFRAGMENT);
        layoutIds.put(LayoutRes.MEMBER_BLACK_LIST_FRAGMENT, LAYOUT_MEMBERBLACKLISTFRAGMENT);
        layoutIds.put(LayoutRes.MEMBER_BLACK_LIST_ITEM, LAYOUT_MEMBERBLACKLISTITEM);
        layoutIds.put(LayoutRes.MEMBER_EDIT_INFO_ITEM_GALLARY_LAYOUT, LAYOUT_MEMBEREDITINFOITEMGALLARYLAYOUT);
        layoutIds.put(LayoutRes.MEMBER_EMPTY_DATA, LAYOUT_MEMBEREMPTYDATA);
        layoutIds.put(LayoutRes.MEMBER_FEEDBACK_FRAGMENT, LAYOUT_MEMBERFEEDBACKFRAGMENT);
        layoutIds.put(LayoutRes.MEMBER_FOLLOW_LIST_FRAGMENT, LAYOUT_MEMBERFOLLOWLISTFRAGMENT);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_BASEINFO, LAYOUT_MEMBERFRAGMENTBASEINFO);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_DELETE_ACCOUNT, LAYOUT_MEMBERFRAGMENTDELETEACCOUNT);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_DETAIL2, LAYOUT_MEMBERFRAGMENTDETAIL2);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_DETAIL_BOTTOM, LAYOUT_MEMBERFRAGMENTDETAILBOTTOM);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_PHONE_INPUT, LAYOUT_MEMBERFRAGMENTPHONEINPUT);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_SET_PASSWORD, LAYOUT_MEMBERFRAGMENTSETPASSWORD);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_SETTING, LAYOUT_MEMBERFRAGMENTSETTING);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_SETTING_MORE, LAYOUT_MEMBERFRAGMENTSETTINGMORE);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_TAB_FOLLOW_LIST, LAYOUT_MEMBERFRAGMENTTABFOLLOWLIST);
        layoutIds.put(LayoutRes.MEMBER_FRAGMENT_TAB_MEMBER, LAYOUT_MEMBERFRAGMENTTABMEMBER);
        layoutIds.put(LayoutRes.MEMBER_GAME_LIST_ITEM, LAYOUT_MEMBERGAMELISTITEM);
        layoutIds.put(LayoutRes.MEMBER_ITEM_CHUM_IMAGE, LAYOUT_MEMBERITEMCHUMIMAGE);
        layoutIds.put(LayoutRes.MEMBER_ITEM_SMALL_IMAGE, LAYOUT_MEMBERITEMSMALLIMAGE);
        layoutIds.put(LayoutRes.MEMBER_ITEM_VIDEO, LAYOUT_MEMBERITEMVIDEO);
        layoutIds.put(LayoutRes.MEMBER_ITEM_VIDEO_LAYOUT, LAYOUT_MEMBERITEMVIDEOLAYOUT);
        layoutIds.put(LayoutRes.MEMBER_PIC_POS_ITEM, LAYOUT_MEMBERPICPOSITEM);
        layoutIds.put(LayoutRes.MEMBER_PROPS_NEW_FRAGMENT, LAYOUT_MEMBERPROPSNEWFRAGMENT);
        layoutIds.put(LayoutRes.MEMBER_PROPS_NEW_ITEM, LAYOUT_MEMBERPROPSNEWITEM);
        layoutIds.put(LayoutRes.MEMBER_VIDEO_PLAY_LIST_FRAGMENT, LAYOUT_MEMBERVIDEOPLAYLISTFRAGMENT);
        // These two keys come straight from another package's R class instead of LayoutRes. The
        // same two R fields are the values of the last two entries in layoutTagMap, which keeps
        // getLayoutId and getDataBinder in agreement for these layouts.
        layoutIds.put(com.zaldanor.R.layout.custom_video_view, LAYOUT_CUSTOMVIDEOVIEW);
        layoutIds.put(com.zaldanor.R.layout.item_info_view, LAYOUT_ITEMINFOVIEW);
    }

    /**
     * Returns one new instance of each dependency module's mapper on every call. The androidx
     * runtime can consult these when this class returns null for a layout id, so a layout owned by
     * another module is still bound by that module's mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 21 equals the number of add calls below, so the list never grows while
        // it is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
        // The base-adapters mapper from the androidx data-binding library comes first. The entries
        // after it are the mappers of the other modules this one depends on.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.business.gift.api.DataBinderMapperImpl());
        result.add(new com.business.gift.common.DataBinderMapperImpl());
        result.add(new com.business.gift.download.DataBinderMapperImpl());
        result.add(new com.business.gift.effect.DataBinderMapperImpl());
        result.add(new com.business.gift.panel.DataBinderMapperImpl());
        result.add(new com.core.common.DataBinderMapperImpl());
        result.add(new com.core.common.bean.DataBinderMapperImpl());
        result.add(new com.core.config.DataBinderMapperImpl());
        result.add(new com.core.member.DataBinderMapperImpl());
        result.add(new com.core.navigation.DataBinderMapperImpl());
        result.add(new com.core.pay.playstore.DataBinderMapperImpl());
        result.add(new com.core.permission.DataBinderMapperImpl());
        result.add(new com.core.uikit.DataBinderMapperImpl());
        result.add(new com.core.update.playstore.DataBinderMapperImpl());
        result.add(new com.quararo.common.DataBinderMapperImpl());
        result.add(new com.quararo.login.api.DataBinderMapperImpl());
        result.add(new com.quararo.moment.DataBinderMapperImpl());
        result.add(new com.zaldanor.business.pay.api.DataBinderMapperImpl());
        result.add(new com.member.common.DataBinderMapperImpl());
        result.add(new msg.msg_common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the id up in BrIdHolder.brIdToName, which holds a single entry. An id of 0 gives
     * "_all", and SparseArray.get returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdHolder.brIdToName.get(localId);
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not one of this
     * module's layouts, and throws when the layout is known but the view's tag is absent or does
     * not match.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutId is a LayoutRes resource id, not one of the LAYOUT_ constants. This lookup turns
        // it into the local id 1..36 that the switch uses. For example,
        // LayoutRes.MEMBER_EMPTY_DATA maps to 14.
        int localizedLayoutId = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for a key it does not hold, and every local id is at least
        // 1. A positive result therefore means the layout belongs to this module, and anything
        // else falls through to the null at the end.
        if(localizedLayoutId > 0) {
            // The tag is read only for a known layout, so views of other modules' layouts never
            // reach this check.
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag cannot be matched to a binding class,
            // so this throws before the switch runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is one case for each local id from 1 to 37. Each case compares the tag with
            // one fixed string and either returns a new binding or throws, so no case falls
            // through to the next.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGAUTHFAILURELAYOUT: {
                    // The call is made on the string constant, so a tag of any other type, or a
                    // string for a different layout, simply fails the test. The tag's actual value
                    // is then put into the exception message.
                    if ("layout/dialog_auth_failure_layout_0".equals(tag)) {
                        return new DialogAuthFailureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_auth_failure_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBANNEDLAYOUT: {
                    if ("layout/dialog_banned_layout_0".equals(tag)) {
                        // The binding class names here do not follow the layout names. The pairing
                        // of a layout with its class is fixed only by this case and by the
                        // matching tag string, so both must be changed together.
                        return new ButtonPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_banned_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOLLECTEMAIL: {
                    if ("layout/dialog_collect_email_0".equals(tag)) {
                        // Like the other cases, this constructs a new binding object on every
                        // call; nothing is cached between calls.
                        return new ImagePairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_collect_email is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEVALUATIONGUIDE: {
                    if ("layout/dialog_evaluation_guide_0".equals(tag)) {
                        return new ImageGridLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_evaluation_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLEVELLISTITEM: {
                    if ("layout/dialog_level_list_item_0".equals(tag)) {
                        return new FrameTextPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_level_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGOPERATIONPOP: {
                    if ("layout/dialog_operation_pop_0".equals(tag)) {
                        return new AvatarCardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_operation_pop is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPGRADELEVEL: {
                    if ("layout/dialog_upgrade_level_0".equals(tag)) {
                        return new ProfileFullBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_upgrade_level is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIDEOFULLSCREEN: {
                    if ("layout/dialog_video_full_screen_0".equals(tag)) {
                        return new LiveRoomFullBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_full_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIDEOPOPTOP: {
                    if ("layout/dialog_video_pop_top_0".equals(tag)) {
                        return new UserCardFullBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_pop_top is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERBACKPACKNEWFRAGMENT: {
                    if ("layout/member_backpack_new_fragment_0".equals(tag)) {
                        return new MemberBackpackNewFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_backpack_new_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERBLACKLISTFRAGMENT: {
                    if ("layout/member_black_list_fragment_0".equals(tag)) {
                        return new MemberBlackListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_black_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERBLACKLISTITEM: {
                    if ("layout/member_black_list_item_0".equals(tag)) {
                        return new MemberBlackListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_black_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBEREDITINFOITEMGALLARYLAYOUT: {
                    if ("layout/member_edit_info_item_gallary_layout_0".equals(tag)) {
                        return new MemberEditInfoItemGallaryLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_edit_info_item_gallary_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBEREMPTYDATA: {
                    if ("layout/member_empty_data_0".equals(tag)) {
                        return new MemberEmptyDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_empty_data is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFEEDBACKFRAGMENT: {
                    if ("layout/member_feedback_fragment_0".equals(tag)) {
                        return new MemberFeedbackFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_feedback_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFOLLOWLISTFRAGMENT: {
                    if ("layout/member_follow_list_fragment_0".equals(tag)) {
                        return new MemberFollowListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_follow_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTBASEINFO: {
                    if ("layout/member_fragment_baseinfo_0".equals(tag)) {
                        return new MemberFragmentBaseinfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_baseinfo is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTDELETEACCOUNT: {
                    if ("layout/member_fragment_delete_account_0".equals(tag)) {
                        return new MemberFragmentDeleteAccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_delete_account is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTDETAIL2: {
                    if ("layout/member_fragment_detail2_0".equals(tag)) {
                        // Some cases construct a class ending in Impl and others do not. The
                        // switch is the only place that decides which class a layout gets.
                        return new PreviewPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_detail2 is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTDETAILBOTTOM: {
                    if ("layout/member_fragment_detail_bottom_0".equals(tag)) {
                        return new MemberDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_detail_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTPHONEINPUT: {
                    if ("layout/member_fragment_phone_input_0".equals(tag)) {
                        return new MemberFragmentPhoneInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_phone_input is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTSETPASSWORD: {
                    if ("layout/member_fragment_set_password_0".equals(tag)) {
                        return new FormPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_set_password is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTSETTING: {
                    if ("layout/member_fragment_setting_0".equals(tag)) {
                        return new ItemDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTSETTINGMORE: {
                    if ("layout/member_fragment_setting_more_0".equals(tag)) {
                        return new ItemTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_setting_more is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTTABFOLLOWLIST: {
                    if ("layout/member_fragment_tab_follow_list_0".equals(tag)) {
                        return new MagicTabPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_tab_follow_list is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTTABMEMBER: {
                    if ("layout/member_fragment_tab_member_0".equals(tag)) {
                        return new FrameItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_tab_member is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERGAMELISTITEM: {
                    if ("layout/member_game_list_item_0".equals(tag)) {
                        return new ImageLabelImplBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_game_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERITEMCHUMIMAGE: {
                    if ("layout/member_item_chum_image_0".equals(tag)) {
                        return new AvatarImplBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_item_chum_image is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERITEMSMALLIMAGE: {
                    if ("layout/member_item_small_image_0".equals(tag)) {
                        return new ImageDividerFullBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_item_small_image is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERITEMVIDEO: {
                    if ("layout/member_item_video_0".equals(tag)) {
                        return new MemberItemVideoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERITEMVIDEOLAYOUT: {
                    if ("layout/member_item_video_layout_0".equals(tag)) {
                        return new MemberItemVideoLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_item_video_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERPICPOSITEM: {
                    if ("layout/member_pic_pos_item_0".equals(tag)) {
                        return new MemberPicPosItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_pic_pos_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERPROPSNEWFRAGMENT: {
                    if ("layout/member_props_new_fragment_0".equals(tag)) {
                        return new MemberPropsNewFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_props_new_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERPROPSNEWITEM: {
                    if ("layout/member_props_new_item_0".equals(tag)) {
                        return new MemberPropsNewItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_props_new_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERVIDEOPLAYLISTFRAGMENT: {
                    if ("layout/member_video_play_list_fragment_0".equals(tag)) {
                        return new MemberVideoPlayListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for member_video_play_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMVIDEOVIEW: {
                    if ("layout/custom_video_view_0".equals(tag)) {
                        // This class is named with its full package, not imported at the top,
                        // because it lives outside the imported binding package.
                        return new databinding.CustomVideoViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_video_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINFOVIEW: {
                    if ("layout/item_info_view_0".equals(tag)) {
                        // The last case also uses a fully qualified class from a package outside
                        // the imports. Its tag string must match the key put into layoutTagMap for
                        // item_info_view.
                        return new binding.LocaleUtilsImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_info_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, that is, for a layout id not in layoutIds. Every
        // local id from 1 to 37 has a case that either returns or throws, so a known id never gets
        // here. The null return leaves room for another mapper to handle the layout.
        return null;
    }

    /**
     * Maps a root view's tag back to a layout resource id, not to a local id. For example,
     * "layout/member_empty_data_0" gives LayoutRes.MEMBER_EMPTY_DATA, which getDataBinder then
     * turns into local id 14 through layoutIds. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checking for null first keeps a null tag from being used as a map key and gives it the
        // same result, 0, as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutTagHolder here runs its static initializer. The tag map is
        // therefore built on the first call to getLayoutId, not when this class loads.
        Integer tmpVal = LayoutTagHolder.layoutTagMap.get(tag);
        // The map holds boxed Integers. Testing for null before unboxing turns a missing key into
        // 0 instead of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The multi-view overload returns null for every input. Its only other effect is to throw when
     * the layout belongs to this module and the first view has no tag. Only views[0] is examined,
     * and a null or empty array returns null before any lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This uses the same lookup as the single-view overload, so an unknown layout id gives 0
        // and skips the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holds the names for binding-variable ids used by convertBrIdToString. It has a capacity of
     * one and exactly one entry.
     */
    public static class BrIdHolder {
        /**
         * A SparseArray with a capacity of one fits the single put in the block below without
         * growing.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
            // Id 0 is named "_all". No other id has a name, so convertBrIdToString returns null
            // for every other id.
            brIdToName.put(0, "_all");
    }
    }
    /**
     * Keeps the tag-to-layout map in its own nested class so that it is filled only when first
     * used, by getLayoutId, instead of when the outer class loads.
     */
    public static class LayoutTagHolder {
        /**
         * With the default load factor of 0.75, a requested capacity of 36 gives a table of 64 and
         * a resize threshold of 48. The 36 entries below therefore go in without rehashing.
         */
        public static final HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(37);

        static {

            // Each key is "layout/" plus the layout name plus "_0". It must be the very string
            // that the matching case in getDataBinder compares against, or getLayoutId and
            // getDataBinder will disagree on that layout. Each value is the resource id that is
            // also a key in layoutIds.
            layoutTagMap.put("layout/dialog_auth_failure_layout_0", LayoutRes.DIALOG_AUTH_FAILURE_LAYOUT);

            layoutTagMap.put("layout/dialog_banned_layout_0", LayoutRes.DIALOG_BANNED_LAYOUT);

            layoutTagMap.put("layout/dialog_collect_email_0", LayoutRes.DIALOG_COLLECT_EMAIL);

            layoutTagMap.put("layout/dialog_evaluation_guide_0", LayoutRes.DIALOG_EVALUATION_GUIDE);

            layoutTagMap.put("layout/dialog_level_list_item_0", LayoutRes.DIALOG_LEVEL_LIST_ITEM);

            layoutTagMap.put("layout/dialog_operation_pop_0", LayoutRes.DIALOG_OPERATION_POP);

            layoutTagMap.put("layout/dialog_upgrade_level_0", LayoutRes.DIALOG_UPGRADE_LEVEL);

            layoutTagMap.put("layout/dialog_video_full_screen_0", LayoutRes.DIALOG_VIDEO_FULL_SCREEN);

            layoutTagMap.put("layout/dialog_video_pop_top_0", LayoutRes.DIALOG_VIDEO_POP_TOP);

            // The keys have to be unique. A repeated tag would replace the earlier entry, and that
            // earlier tag would then resolve to the wrong layout.
            layoutTagMap.put("layout/member_backpack_new_fragment_0", LayoutRes.MEMBER_BACKPACK_NEW_FRAGMENT);

            layoutTagMap.put("layout/member_black_list_fragment_0", LayoutRes.MEMBER_BLACK_LIST_FRAGMENT);

            layoutTagMap.put("layout/member_black_list_item_0", LayoutRes.MEMBER_BLACK_LIST_ITEM);

            layoutTagMap.put("layout/member_edit_info_item_gallary_layout_0", LayoutRes.MEMBER_EDIT_INFO_ITEM_GALLARY_LAYOUT);

            layoutTagMap.put("layout/member_empty_data_0", LayoutRes.MEMBER_EMPTY_DATA);

            layoutTagMap.put("layout/member_feedback_fragment_0", LayoutRes.MEMBER_FEEDBACK_FRAGMENT);

            layoutTagMap.put("layout/member_follow_list_fragment_0", LayoutRes.MEMBER_FOLLOW_LIST_FRAGMENT);

            layoutTagMap.put("layout/member_fragment_baseinfo_0", LayoutRes.MEMBER_FRAGMENT_BASEINFO);

            layoutTagMap.put("layout/member_fragment_delete_account_0", LayoutRes.MEMBER_FRAGMENT_DELETE_ACCOUNT);

            // Tags that differ only in a suffix, such as detail2 and detail_bottom, are separate
            // keys because the lookup matches the whole string exactly.
            layoutTagMap.put("layout/member_fragment_detail2_0", LayoutRes.MEMBER_FRAGMENT_DETAIL2);

            layoutTagMap.put("layout/member_fragment_detail_bottom_0", LayoutRes.MEMBER_FRAGMENT_DETAIL_BOTTOM);

            layoutTagMap.put("layout/member_fragment_phone_input_0", LayoutRes.MEMBER_FRAGMENT_PHONE_INPUT);

            layoutTagMap.put("layout/member_fragment_set_password_0", LayoutRes.MEMBER_FRAGMENT_SET_PASSWORD);

            layoutTagMap.put("layout/member_fragment_setting_0", LayoutRes.MEMBER_FRAGMENT_SETTING);

            layoutTagMap.put("layout/member_fragment_setting_more_0", LayoutRes.MEMBER_FRAGMENT_SETTING_MORE);

            layoutTagMap.put("layout/member_fragment_tab_follow_list_0", LayoutRes.MEMBER_FRAGMENT_TAB_FOLLOW_LIST);

            layoutTagMap.put("layout/member_fragment_tab_member_0", LayoutRes.MEMBER_FRAGMENT_TAB_MEMBER);

            layoutTagMap.put("layout/member_game_list_item_0", LayoutRes.MEMBER_GAME_LIST_ITEM);

            layoutTagMap.put("layout/member_item_chum_image_0", LayoutRes.MEMBER_ITEM_CHUM_IMAGE);

            layoutTagMap.put("layout/member_item_small_image_0", LayoutRes.MEMBER_ITEM_SMALL_IMAGE);

            // "layout/member_item_video_0" and "layout/member_item_video_layout_0" are distinct
            // keys. Exact matching means neither tag can pick up the other's layout.
            layoutTagMap.put("layout/member_item_video_0", LayoutRes.MEMBER_ITEM_VIDEO);

            layoutTagMap.put("layout/member_item_video_layout_0", LayoutRes.MEMBER_ITEM_VIDEO_LAYOUT);

            layoutTagMap.put("layout/member_pic_pos_item_0", LayoutRes.MEMBER_PIC_POS_ITEM);

            layoutTagMap.put("layout/member_props_new_fragment_0", LayoutRes.MEMBER_PROPS_NEW_FRAGMENT);

            layoutTagMap.put("layout/member_props_new_item_0", LayoutRes.MEMBER_PROPS_NEW_ITEM);

            layoutTagMap.put("layout/member_video_play_list_fragment_0", LayoutRes.MEMBER_VIDEO_PLAY_LIST_FRAGMENT);

            // The last two values are the same R fields from another package that were used as
            // keys at the end of the layoutIds block. That keeps the round trip from tag to
            // resource id to local id working for these layouts, for example
            // "layout/custom_video_view_0" to local id 36. With these two, the map holds 37
            // entries. A HashMap asked for a capacity of 37 gets a table of 64 with a resize
            // threshold of 48 at the default load factor, so it never rehashes while it is filled.
            layoutTagMap.put("layout/custom_video_view_0", com.zaldanor.R.layout.custom_video_view);
            layoutTagMap.put("layout/item_info_view_0", com.zaldanor.R.layout.item_info_view);
        }
    }
}
