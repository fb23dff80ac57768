/*
 * Maps this module's layout resource ids and view tags to binding classes for the Android data
 * binding library. A static SparseIntArray turns a resource id into a local index from 1 to 14.
 * getDataBinder switches on that index, checks that the root view's tag names the same layout, and
 * constructs the matching binding. getLayoutId goes the other way, from tag string to resource id,
 * via InnerLayoutIdLookup; convertBrIdToString reads InnerBrLookup; and collectDependencies hands
 * back the mappers of other modules. Static initializers fill every table before any method runs,
 * so the methods need no call order.
 */
package com.quararo.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.ItemMenuBindingImpl;
import app.binding.LiveCardIntroduceDialogBinding;
import app.binding.LivePermissionGuideDialogBinding;
import app.binding.LiveReceiveRewardDialogBinding;
import app.binding.LiveReceiveRewardDialogItemBinding;
import app.binding.LiveSignDialogBinding;
import app.binding.LiveSignDialogItemBinding;
import app.binding.LiveSignDialogItemOtherBinding;
import app.binding.LiveSmallPreviewViewBinding;
import app.binding.LoadingPanelBindingImpl;
import app.binding.BannerBindingImpl;
import app.binding.StateCardBindingImpl;
import app.binding.StateTextBindingImpl;
import app.binding.SvgCardBindingImpl;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup goes through static tables, so separate instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices run from 1 to 14 with no gaps. 0 is left unused because SparseIntArray.get
     * reports a missing key as 0, and getDataBinder depends on that to tell unknown layouts apart.
     */
    private static final int LAYOUT_DIALOGAPPOINTMENTCALL = 1;

    private static final int LAYOUT_DIALOGGIVEFREECARD = 2;

    private static final int LAYOUT_DIALOGMATCHINVITE = 3;

    private static final int LAYOUT_DIALOGROMANTICCOUPLE = 4;

    private static final int LAYOUT_LIVECARDINTRODUCEDIALOG = 5;

    private static final int LAYOUT_LIVEPERMISSIONGUIDEDIALOG = 6;

    private static final int LAYOUT_LIVERECEIVEREWARDDIALOG = 7;

    private static final int LAYOUT_LIVERECEIVEREWARDDIALOGITEM = 8;

    private static final int LAYOUT_LIVESIGNDIALOG = 9;

    private static final int LAYOUT_LIVESIGNDIALOGITEM = 10;

    private static final int LAYOUT_LIVESIGNDIALOGITEMOTHER = 11;

    private static final int LAYOUT_LIVESMALLPREVIEWVIEW = 12;

    private static final int LAYOUT_LIVETASKDONEDIALOG = 13;

    private static final int LAYOUT_MEMBERVIEWPRODUCTBANNER = 14;

    // Maps resource layout ids to this module's local layout indices
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Fills one entry per LAYOUT_ constant, 14 in all. A layout added here also needs a case
        // in getDataBinder and a tag entry in InnerLayoutIdLookup, or the two directions of lookup
        // stop agreeing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.dialog_appointment_call, LAYOUT_DIALOGAPPOINTMENTCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.dialog_give_free_card, LAYOUT_DIALOGGIVEFREECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.dialog_match_invite, LAYOUT_DIALOGMATCHINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.dialog_romantic_couple, LAYOUT_DIALOGROMANTICCOUPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_card_introduce_dialog, LAYOUT_LIVECARDINTRODUCEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_permission_guide_dialog, LAYOUT_LIVEPERMISSIONGUIDEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_receive_reward_dialog, LAYOUT_LIVERECEIVEREWARDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_receive_reward_dialog_item, LAYOUT_LIVERECEIVEREWARDDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_sign_dialog, LAYOUT_LIVESIGNDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_sign_dialog_item, LAYOUT_LIVESIGNDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_sign_dialog_item_other, LAYOUT_LIVESIGNDIALOGITEMOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_small_preview_view, LAYOUT_LIVESMALLPREVIEWVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.live_task_done_dialog, LAYOUT_LIVETASKDONEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(live.R.layout.member_view_product_banner, LAYOUT_MEMBERVIEWPRODUCTBANNER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here, which skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views from other layouts may carry no tag
            // at all without throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, a layoutId of live.R.layout.live_sign_dialog maps to 9. The tag must
            // then equal "layout/live_sign_dialog_0" to produce a LiveSignDialogBinding; any other
            // tag throws.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGAPPOINTMENTCALL: {
                    if ("layout/dialog_appointment_call_0".equals(tag)) {
                        return new StateCardBindingImpl(component, view);
                    }
                    // A known layout with the wrong tag throws IllegalArgumentException instead of
                    // returning null, so a view inflated from a different layout fails at once
                    // rather than getting bound to the wrong class.
                    throw new IllegalArgumentException("The tag for dialog_appointment_call is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGIVEFREECARD: {
                    if ("layout/dialog_give_free_card_0".equals(tag)) {
                        return new StateTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_give_free_card is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMATCHINVITE: {
                    if ("layout/dialog_match_invite_0".equals(tag)) {
                        return new SvgCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_match_invite is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGROMANTICCOUPLE: {
                    if ("layout/dialog_romantic_couple_0".equals(tag)) {
                        return new ItemMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_romantic_couple is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVECARDINTRODUCEDIALOG: {
                    if ("layout/live_card_introduce_dialog_0".equals(tag)) {
                        return new LiveCardIntroduceDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_card_introduce_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVEPERMISSIONGUIDEDIALOG: {
                    if ("layout/live_permission_guide_dialog_0".equals(tag)) {
                        return new LivePermissionGuideDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_permission_guide_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVERECEIVEREWARDDIALOG: {
                    if ("layout/live_receive_reward_dialog_0".equals(tag)) {
                        return new LiveReceiveRewardDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_receive_reward_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVERECEIVEREWARDDIALOGITEM: {
                    if ("layout/live_receive_reward_dialog_item_0".equals(tag)) {
                        return new LiveReceiveRewardDialogItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_receive_reward_dialog_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVESIGNDIALOG: {
                    if ("layout/live_sign_dialog_0".equals(tag)) {
                        return new LiveSignDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_sign_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVESIGNDIALOGITEM: {
                    if ("layout/live_sign_dialog_item_0".equals(tag)) {
                        return new LiveSignDialogItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_sign_dialog_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVESIGNDIALOGITEMOTHER: {
                    if ("layout/live_sign_dialog_item_other_0".equals(tag)) {
                        return new LiveSignDialogItemOtherBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_sign_dialog_item_other is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVESMALLPREVIEWVIEW: {
                    if ("layout/live_small_preview_view_0".equals(tag)) {
                        return new LiveSmallPreviewViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_small_preview_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVETASKDONEDIALOG: {
                    if ("layout/live_task_done_dialog_0".equals(tag)) {
                        return new LoadingPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_task_done_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERVIEWPRODUCTBANNER: {
                    if ("layout/member_view_product_banner_0".equals(tag)) {
                        return new BannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for member_view_product_banner is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper does not handle the layout, so the data binding library can try
        // the mappers returned by collectDependencies.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for layouts known to this module; a
            // missing tag throws RuntimeException just as in the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for every input that does not throw, including known layouts whose first view
        // has a tag.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unregistered tag. The ternary turns that into 0, the
        // same "not found" value used by INTERNAL_LAYOUT_ID_LOOKUP.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not stored in InnerBrLookup, so only id 0 gives
        // a non-null string.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 14 equals the number of mappers added below. Each call builds
        // fresh instances and a new list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        // The first entry is the base adapters mapper from androidx data binding; the rest are one
        // mapper per dependent module, in a fixed order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.core.common.DataBinderMapperImpl());
        result.add(new com.core.common.bean.DataBinderMapperImpl());
        result.add(new com.core.config.DataBinderMapperImpl());
        result.add(new com.core.im.common.DataBinderMapperImpl());
        result.add(new com.core.im.zytech.DataBinderMapperImpl());
        result.add(new com.core.member.DataBinderMapperImpl());
        result.add(new com.core.navigation.DataBinderMapperImpl());
        result.add(new com.core.rtc.DataBinderMapperImpl());
        result.add(new com.core.rtc.agora.DataBinderMapperImpl());
        result.add(new com.core.rtc.common.DataBinderMapperImpl());
        result.add(new com.core.uikit.DataBinderMapperImpl());
        result.add(new com.zaldanor.business.pay.api.DataBinderMapperImpl());
        result.add(new com.member.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so its static table is built only when convertBrIdToString first
     * reads it.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // A single entry at key 0 is the only id convertBrIdToString can resolve.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, and loaded the first time
     * getLayoutId runs.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            // Each key must match, character for character, the tag compared in the getDataBinder
            // case for the same layout. Otherwise getLayoutId and getDataBinder disagree about
            // which tags are valid.
            sKeys.put("layout/dialog_appointment_call_0", live.R.layout.dialog_appointment_call);
            sKeys.put("layout/dialog_give_free_card_0", live.R.layout.dialog_give_free_card);
            sKeys.put("layout/dialog_match_invite_0", live.R.layout.dialog_match_invite);
            sKeys.put("layout/dialog_romantic_couple_0", live.R.layout.dialog_romantic_couple);
            sKeys.put("layout/live_card_introduce_dialog_0", live.R.layout.live_card_introduce_dialog);
            sKeys.put("layout/live_permission_guide_dialog_0", live.R.layout.live_permission_guide_dialog);
            sKeys.put("layout/live_receive_reward_dialog_0", live.R.layout.live_receive_reward_dialog);
            sKeys.put("layout/live_receive_reward_dialog_item_0", live.R.layout.live_receive_reward_dialog_item);
            sKeys.put("layout/live_sign_dialog_0", live.R.layout.live_sign_dialog);
            sKeys.put("layout/live_sign_dialog_item_0", live.R.layout.live_sign_dialog_item);
            sKeys.put("layout/live_sign_dialog_item_other_0", live.R.layout.live_sign_dialog_item_other);
            sKeys.put("layout/live_small_preview_view_0", live.R.layout.live_small_preview_view);
            sKeys.put("layout/live_task_done_dialog_0", live.R.layout.live_task_done_dialog);
            sKeys.put("layout/member_view_product_banner_0", live.R.layout.member_view_product_banner);
        }
    }
}
