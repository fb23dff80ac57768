/*
 * Names the page or popup that showed a SKU, pairing a tracking value with a descriptive label in
 * valueCn.
 */
package app.pay.tracking

enum class SkuPageType(val value: String, val valueCn: String) {
    SKU_DOUBLE_DISCOUNT_POP("double_discount_pop", "双首充弹窗"),
    SKU_BUY_COINS_PAGE("buy_coins_page", "金币购买页"),
    SKU_PAY_RETRY_MANAGER("pay_retry_manager", "补单流程"),
    SKU_PAY_ACTIVITY_MANAGER("pay_activity_manager", "充值活动"),
    SKU_PAY_DAILY_SIGN_POP("daily_sign_pop", "每日签到弹窗"),
    SKU_PAY_MIX_HALF_POP("mix_buy_coins_half_pop", "混合半屏购买弹窗"),
    SKU_PAY_VIP_POP("buy_vip_pop", "vip购买弹窗"),
    SKU_BUY_VIP_PAGE("vip_center_page", "会员中心页"),
    SKU_LIMIT_DISCOUNT_POP("limited_discounts_pop", "限时折扣弹窗"),
    SKU_VIP_CLUB_PAGE("vip_club_page", "会员俱乐部页"),
    SKU_VIP_MIX_POP("buy_vip_mix_pop", "购买会员混合弹窗"),
    SKU_VIP_PRIVILEGES_EXPIRED_POP("vip_privileges_expired_pop", "会员过期弹窗"),
    /**
     * The VIP and SVIP expiry popups share one valueCn, so only value tells them apart.
     */
    SKU_SVIP_PRIVILEGES_EXPIRED_POP("svip_privileges_expired_pop", "会员过期弹窗")
}
