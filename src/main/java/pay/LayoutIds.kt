/*
 * Exposes layout resource ids as public static fields for Java callers, each an int read from R
 * once when the object is first loaded. A layout id goes to LayoutInflater.inflate or
 * setContentView; it is not a view.
 */
package pay

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutIds {
    /**
     * N through U each hold the id of the pay_ layout named on their own line, so tracing one of
     * them means searching for that layout name.
     */
    @JvmField
    val N = com.zaldanor.R.layout.pay_recycler_view

    @JvmField
    val O = com.zaldanor.R.layout.pay_button_recycler_text

    @JvmField
    val P = com.zaldanor.R.layout.pay_button_recycler_text_alt

    @JvmField
    val Q = com.zaldanor.R.layout.pay_profile_pager

    @JvmField
    val R = com.zaldanor.R.layout.pay_magic_indicator

    @JvmField
    val S = com.zaldanor.R.layout.pay_recycler_indicator

    @JvmField
    val T = com.zaldanor.R.layout.pay_svga_card

    @JvmField
    val U = com.zaldanor.R.layout.pay_banner_card

    @JvmField
    val image_frame = com.zaldanor.R.layout.image_frame

    @JvmField
    val item_simple = com.zaldanor.R.layout.item_simple

    @JvmField
    val list_screen = com.zaldanor.R.layout.list_screen

    /**
     * From here on, many field names are camelCase forms of their layout names, such as
     * memberPropsItem for member_props_item. A text search for the field name will not find the
     * resource file.
     */
    @JvmField
    val memberPropsItem = com.zaldanor.R.layout.member_props_item

    @JvmField
    val recycler_panel = com.zaldanor.R.layout.recycler_panel

    @JvmField
    val tab_pager = com.zaldanor.R.layout.tab_pager

    @JvmField
    val itemBuyCoin = com.zaldanor.R.layout.item_buy_coin

    @JvmField
    val coinMemberItem = com.zaldanor.R.layout.coin_member_item

    @JvmField
    val discountItem = com.zaldanor.R.layout.discount_item

    @JvmField
    val giftItem = com.zaldanor.R.layout.gift_item

    @JvmField
    val vipRightItem = com.zaldanor.R.layout.vip_right_item

    @JvmField
    val voiceRoomDailyItem = com.zaldanor.R.layout.voice_room_daily_item

    @JvmField
    val paySkuItem = com.zaldanor.R.layout.pay_sku_item

    @JvmField
    val vipItem = com.zaldanor.R.layout.vip_item

    @JvmField
    val payMethodItem = com.zaldanor.R.layout.pay_method_item

    @JvmField
    val doubleDiscountItem = com.zaldanor.R.layout.double_discount_item

    @JvmField
    val bagItem = com.zaldanor.R.layout.bag_item

    @JvmField
    val parameterItem = com.zaldanor.R.layout.parameter_item

    @JvmField
    val itemPayDoubleDiscount = com.zaldanor.R.layout.item_pay_double_discount

    /**
     * banner_item drops the pay_vip_right_ prefix of its layout, pay_vip_right_banner_item.
     */
    @JvmField
    val banner_item = com.zaldanor.R.layout.pay_vip_right_banner_item

    @JvmField
    val item_voice_room_tab = com.zaldanor.R.layout.item_voice_room_tab

    @JvmField
    val memberPropsVideoItem = com.zaldanor.R.layout.member_props_video_item

    /**
     * videoItem and memberPropsVideoItem both hold member_props_video_item, so either name
     * inflates the same layout.
     */
    @JvmField
    val videoItem = com.zaldanor.R.layout.member_props_video_item

    @JvmField
    val privilegeTabTitle = com.zaldanor.R.layout.pay_privilege_tab_title

    @JvmField
    val buyVipItem = com.zaldanor.R.layout.pay_buy_vip_item

    @JvmField
    val buyVipBecomeItem = com.zaldanor.R.layout.pay_buy_vip_become_item

    @JvmField
    val tabTitleLayout = com.zaldanor.R.layout.pay_lado_vip_tab_title
}
