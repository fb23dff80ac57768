/*
 * Holds integer resource identifiers in public static fields that other code reads as
 * ResIdsPrimary.name. The first block, resId1 through resId88, is assigned literal numbers. The
 * later block copies each value from a string entry of an R class, nearly always the app's and
 * once a uikit module's. All values are set in textual order when the class is first initialized.
 * There are no methods, so reading a field is the whole interface, and because no field is final,
 * an assignment anywhere changes the value every later reader sees.
 */
package app.resources2;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. Every
 * member is static, so an instance would carry no state.
 */
public final class ResIdsPrimary {

    /**
     * The numbered fields carry literal values rather than references to an R field, so their
     * numbers come only from this file and a change to resource definitions does not reach them.
     * Callers pick them by their position name, which says nothing about their meaning.
     */
    public static int resId1 = 2131952130;

    public static int resId2 = 2131952271;

    public static int resId3 = 2131952131;

    public static int resId4 = 2131952273;

    public static int resId5 = 2131952133;

    public static int resId6 = 2131952317;

    public static int resId7 = 2131952134;

    public static int resId8 = 2131952325;

    public static int resId9 = 2131952135;

    public static int resId10 = 2131952328;

    public static int resId11 = 2131952136;

    public static int resId12 = 2131952447;

    public static int resId13 = 2131952145;

    public static int resId14 = 2131952535;

    public static int resId15 = 2131952148;

    public static int resId16 = 2131952721;

    public static int resId17 = 2131952154;

    public static int resId18 = 2131953096;

    public static int resId19 = 2131952157;

    public static int resId20 = 2131953564;

    public static int resId21 = 2131952161;

    public static int resId22 = 2131952165;

    public static int resId23 = 2131952170;

    public static int resId24 = 2131952171;

    public static int resId25 = 2131952176;

    public static int resId26 = 2131952177;

    public static int resId27 = 2131952180;

    public static int resId28 = 2131952181;

    public static int resId29 = 2131952182;

    public static int resId30 = 2131952183;

    public static int resId31 = 2131952185;

    public static int resId32 = 2131952189;

    public static int resId33 = 2131952190;

    public static int resId34 = 2131952195;

    public static int resId35 = 2131952196;

    public static int resId36 = 2131952197;

    public static int resId37 = 2131951767;

    public static int resId38 = 2131952203;

    public static int resId39 = 2131951804;

    public static int resId40 = 2131952211;

    public static int resId41 = 2131951826;

    public static int resId42 = 2131952212;

    public static int resId43 = 2131951839;

    public static int resId44 = 2131952213;

    public static int resId45 = 2131951869;

    public static int resId46 = 2131952216;

    public static int resId47 = 2131951870;

    public static int resId48 = 2131952221;

    public static int resId49 = 2131951871;

    public static int resId50 = 2131952225;

    public static int resId51 = 2131951872;

    public static int resId52 = 2131952226;

    public static int resId53 = 2131951901;

    public static int resId54 = 2131952227;

    public static int resId55 = 2131951902;

    public static int resId56 = 2131952230;

    public static int resId57 = 2131951904;

    public static int resId58 = 2131952231;

    public static int resId59 = 2131952019;

    public static int resId60 = 2131952232;

    public static int resId61 = 2131952073;

    public static int resId62 = 2131952233;

    public static int resId63 = 2131952094;

    public static int resId64 = 2131952234;

    public static int resId65 = 2131952098;

    public static int resId66 = 2131952235;

    public static int resId67 = 2131952104;

    public static int resId68 = 2131952236;

    public static int resId69 = 2131952105;

    public static int resId70 = 2131952237;

    public static int resId71 = 2131952108;

    public static int resId72 = 2131952248;

    public static int resId73 = 2131952109;

    public static int resId74 = 2131952249;

    public static int resId75 = 2131952114;

    public static int resId76 = 2131952250;

    public static int resId77 = 2131952116;

    public static int resId78 = 2131952256;

    public static int resId79 = 2131952119;

    public static int resId80 = 2131952258;

    public static int resId81 = 2131952120;

    public static int resId82 = 2131952261;

    public static int resId83 = 2131952125;

    public static int resId84 = 2131952264;

    public static int resId85 = 2131952126;

    public static int resId86 = 2131952267;

    public static int resId87 = 2131952127;

    /**
     * resId88 ends the literal block. Numbering follows declaration order, and the values are not
     * sorted (resId37 is smaller than resId1), so a field's index says nothing about the size of
     * its number.
     */
    public static int resId88 = 2131952270;

    /**
     * From here each field copies an R.string entry. Reading a static int copies it, so each field
     * keeps the number it had at class initialization even if the source field is later assigned
     * again.
     */
    public static int work_invite_price_prefix = com.zaldanor.R.string.work_invite_price_prefix;

    public static int work_invite_price_suffix = com.zaldanor.R.string.work_invite_price_suffix;

    /**
     * The limitTips group supplies four separate strings for a title, a body, a cancel choice and
     * a confirm choice. Each field maps to an R entry with exactly the same name.
     */
    public static int limitTipsTitle = com.zaldanor.R.string.limitTipsTitle;

    public static int limitTipsBody = com.zaldanor.R.string.limitTipsBody;

    public static int limitTipsCancel = com.zaldanor.R.string.limitTipsCancel;

    public static int limitTipsConfirm = com.zaldanor.R.string.limitTipsConfirm;

    public static int foot_print_count = com.zaldanor.R.string.foot_print_count;

    public static int text_hint_default_button = com.zaldanor.R.string.text_hint_default_button;

    public static int giftMessageStart = com.zaldanor.R.string.giftMessageStart;

    public static int giftSent = com.zaldanor.R.string.giftSent;

    public static int giftTo = com.zaldanor.R.string.giftTo;

    public static int reportFailed = com.zaldanor.R.string.reportFailed;

    public static int durationUnit = com.zaldanor.R.string.durationUnit;

    public static int tabVideo = com.zaldanor.R.string.tabVideo;

    public static int tabRecommend = com.zaldanor.R.string.tabRecommend;

    public static int tabFollow = com.zaldanor.R.string.tabFollow;

    public static int freeDiamonds = com.zaldanor.R.string.freeDiamonds;

    public static int freeDiamondsHint = com.zaldanor.R.string.freeDiamondsHint;

    public static int networkErrorTitle = com.zaldanor.R.string.networkErrorTitle;

    public static int networkErrorDesc = com.zaldanor.R.string.networkErrorDesc;

    /**
     * statusActive through statusOffline and the str_online_status fields further down are backed
     * by different R entries, so changing one group's wording does not affect the other.
     */
    public static int statusActive = com.zaldanor.R.string.statusActive;

    public static int statusOnline = com.zaldanor.R.string.statusOnline;

    public static int statusBusy = com.zaldanor.R.string.statusBusy;

    public static int statusOffline = com.zaldanor.R.string.statusOffline;

    public static int empty_title = com.zaldanor.R.string.empty_title;

    public static int empty_subtitle = com.zaldanor.R.string.empty_subtitle;

    public static int vip_sign_day = com.zaldanor.R.string.vip_sign_day;

    public static int daily_sign = com.zaldanor.R.string.daily_sign;

    public static int sign_pending = com.zaldanor.R.string.sign_pending;

    public static int sign_done = com.zaldanor.R.string.sign_done;

    /**
     * The suffixes 1 to 4 exist only in the names; the fields hold unrelated R entries and imply
     * no order between them.
     */
    public static int str_online_status1 = com.zaldanor.R.string.str_online_status1;

    public static int str_online_status2 = com.zaldanor.R.string.str_online_status2;

    public static int str_online_status3 = com.zaldanor.R.string.str_online_status3;

    public static int str_online_status4 = com.zaldanor.R.string.str_online_status4;

    public static int str_recommend_tag = com.zaldanor.R.string.str_recommend_tag;

    public static int str_refer_tab_new = com.zaldanor.R.string.str_refer_tab_new;

    /**
     * Field names here differ from their resource names. noGiftTarget reads gift_no_target, and
     * the following match, preview, network and invite fields read live4_, live5_ and live6_
     * entries, so search by the resource name when tracing a string's text.
     */
    public static int noGiftTarget = com.zaldanor.R.string.gift_no_target;

    public static int matchTimeOutTip = com.zaldanor.R.string.live4_match_time_out_tip;

    public static int stopMatchConfirm = com.zaldanor.R.string.live4_stop_match_confirm;

    public static int closeMatchTitle = com.zaldanor.R.string.live4_close_match_title;

    public static int closeMatchMessage = com.zaldanor.R.string.live4_close_match_message;

    public static int closeMatchCancel = com.zaldanor.R.string.live4_close_match_cancel;

    public static int closeMatchConfirm = com.zaldanor.R.string.live4_close_match_confirm;

    public static int quitPreviewMessage = com.zaldanor.R.string.live4_quit_preview_message;

    public static int tipSelfNetworkPoor = com.zaldanor.R.string.live5_tip_self_network_poor;

    public static int tipPeerNetworkPoor = com.zaldanor.R.string.live5_tip_peer_network_poor;

    public static int tipPeerAbnormalExit = com.zaldanor.R.string.live5_tip_peer_abnormal_exit;

    public static int inviteSentToast = com.zaldanor.R.string.live6_invite_sent;

    public static int inviteSentRtcToast = com.zaldanor.R.string.live6_invite_sent_rtc;

    /**
     * countdownFormat is the only field here that reads the uikit module's R.string instead of the
     * app's, so its text is defined in that module.
     */
    public static int countdownFormat = uikit.R.string.countdownFormat;

    public static int free_call_remaining = com.zaldanor.R.string.free_call_remaining;

    public static int badge_free_call = com.zaldanor.R.string.badge_free_call;

    public static int badge_private_call = com.zaldanor.R.string.badge_private_call;

    public static int badge_public_call = com.zaldanor.R.string.badge_public_call;

    /**
     * Each income and reward field maps to the R entry of the same name. Renaming a resource stops
     * this file from compiling until the reference on the right is updated.
     */
    public static int anchor_free_time_income = com.zaldanor.R.string.anchor_free_time_income;

    public static int reward_countdown = com.zaldanor.R.string.reward_countdown;

    public static int match_tips_income = com.zaldanor.R.string.match_tips_income;

    public static int current_income = com.zaldanor.R.string.current_income;

    public static int next_income_countdown = com.zaldanor.R.string.next_income_countdown;

    public static int reach_income = com.zaldanor.R.string.reach_income;

    public static int reach_income_suffix = com.zaldanor.R.string.reach_income_suffix;

    /**
     * price_unit is the last initializer to run, because static fields initialize top to bottom
     * when the class is first used.
     */
    public static int price_unit = com.zaldanor.R.string.price_unit;
}
