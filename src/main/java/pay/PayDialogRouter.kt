/*
 * Turns pay deep links into pay dialogs. Most handlers ask PayApiClient for products with fixed
 * arguments, and their callbacks choose from the returned ProductWrapper what to show.
 * handleOpenPay is the general path: the server's next_action picks one of many dialogs, the SKU
 * sheet, or nothing. The first-pay and VIP handlers each show one fixed dialog, and the banner
 * handlers only forward an action to the common dialog route. The object also keeps a Config set
 * through init, and it remembers the last open-pay action across calls.
 */
package pay

import android.content.Context
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.dialog.PayDoubleDiscountDialog
import com.zaldanor.business.pay.api.ui.dialog.PayDoubleDiscountNewDialog
import com.zaldanor.business.pay.api.ui.dialog.PayGardenSpecialBagDialog
import com.zaldanor.business.pay.api.ui.dialog.PayPremiumDialog
import com.zaldanor.business.pay.api.ui.dialog.PaySayHiRechargeRetainDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVipDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVipExpiredDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVipGuideDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVipNewDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVoiceRoomDailyDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVoiceRoomDiscountDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVoiceRoomSendGiftGuideDialog
import dialog.NavigationDelegate
import app.log2.LogFacade
import app.log2.Logger
import app.pay2.PayApiClient
import router.Router
import route.Route
import paysdk.PayInitializer
import app.storage.StorageInitializer
import text.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PayDialogRouter {

    /**
     * 最近一次支付弹窗的 action
     */
    private var currentAction: String? = null

    /**
     * Runs PayInitializer first, then applies the block to the current Config instance in place
     * and stores it through updateConfig. Because current is the same object, fields the block
     * leaves alone keep their earlier values.
     */
    fun init(context: Context, init: Config.() -> Unit) {
        PayInitializer.initialize(context) {}
        val current = config
        init.invoke(current)
        updateConfig(current)
    }

    // ------------------------------------------------------------
    // Deep link / action handlers
    // ------------------------------------------------------------

    fun handleOpenPay(route: Route) {
        // A route without an action falls back to the last stored one. For example, a first call
        // with "say_hi_not_enough" and a later call with none both load products for
        // "say_hi_not_enough". The resolved value is stored again for the next call.
        val action = (route.get("action") ?: currentAction)?.toString()
        currentAction = action
        // Loads products with the fixed arguments "default" and "3". pageName and before_action
        // come from the route as strings and may be null, and the result goes to handlePayCallback
        // with the resolved action.
        PayApiClient().loadProducts(
            "default",
            "3",
            route.get("pageName")?.toString(),
            action,
            beforeAction = route.get("before_action")?.toString()
        ) { ok, code, data ->
            handlePayCallback(action, route, ok, code, data)
        }
    }

    fun handleFirstPay(route: Route) {
        PayApiClient().loadProducts("first_pay", "1") { ok, code, data ->
            showFirstPayDialog(ok, code, data)
        }
    }

    fun handleVipExpired(route: Route) {
        PayApiClient().loadProducts("default", "11") { ok, code, data ->
            showVipExpiredDialog(route, ok, code, data)
        }
    }

    fun handleVipGuide(route: Route) {
        PayApiClient().loadProducts(
            "default",
            "11",
            scene = route.get("scene")?.toString()
        ) { ok, code, data ->
            showVipGuideDialog(route, ok, code, data)
        }
    }

    /**
     * Forwards to the common dialog route with action "open_banner"; no products are loaded here.
     */
    fun openBannerDialog(route: Route) {
        Router.open("/pay/showCommonDialog", "action" to "open_banner")
    }

    fun openVoiceRoomBagBanner(route: Route) {
        Router.open("/pay/showCommonDialog", "action" to "voice_room_bag_banner")
    }

    private fun handlePayCallback(
        action: String?,
        route: Route,
        ok: Boolean,
        code: Int,
        data: ProductWrapper?
    ) {
        // Nothing is shown when the request failed, returned no wrapper, or returned a null or
        // empty product list.
        if (!ok || data == null || data.products.isNullOrEmpty()) return

        // next_action decides the dialog. Branches that route elsewhere or show nothing return
        // early, so only a dialog built here reaches showDialog at the end.
        val dialog = when (data.next_action) {
            "premium_guide_dialog" -> {
                PayPremiumDialog.create(data)
            }
            "say_hi_recharge_retain_dialog" -> {
                // The retain dialog is skipped when the cached not-remind value equals today's
                // date in yyyy-MM-dd form in the default locale; any other stored value lets it
                // show.
                if (StorageInitializer.appCache.getString("say_hi_recharge_retain_dialog_not_remind") !=
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                ) {
                    // Falls back to 8 when the route lacks costCoinPrice or holds it as a non-Int,
                    // so a String "10" gives 8.
                    val costCoinPrice = (route.get("costCoinPrice") as? Int) ?: 8
                    PaySayHiRechargeRetainDialog.newInstance(costCoinPrice) {
                        showBeforeActionDialog(data)
                    }
                } else {
                    // When the retain dialog is suppressed, a non-empty before_action is routed
                    // directly and no pay dialog is shown.
                    if (!StringUtils.isEmpty(data.before_action)) {
                        Router.open("/pay/showCommonDialog", "before_action" to data.before_action)
                    }
                    return
                }
            }
            "garden_first_pay_bag_dialog" -> {
                PayGardenSpecialBagDialog.newInstance(data)
            }
            "vip_guide_dialog" -> {
                // vip_guide_dialog passes false and svip_guide_dialog passes true to the same
                // dialog factory.
                PayVipGuideDialog.newInstance(data, false)
            }
            "coin_first_top_up_new_dialog" -> {
                // coin_first_top_up_new_dialog and coin_discount_dialog both use
                // PayDoubleDiscountNewDialog; only the second passes false.
                PayDoubleDiscountNewDialog.newInstance(data)
            }
            "coin_discount_dialog" -> {
                PayDoubleDiscountNewDialog.newInstance(data, false)
            }
            "vip_first_top_up_dialog" -> {
                PayVipDialog.newInstance(data)
            }
            "svip_guide_dialog" -> {
                PayVipGuideDialog.newInstance(data, true)
            }
            "voice_room_first_top_up_dialog" -> {
                PayVoiceRoomDiscountDialog.newInstance(data)
            }
            "vip_svip_mix_dialog" -> {
                PayVipNewDialog.newInstance(data)
            }
            "coin_first_top_up_dialog" -> {
                PayDoubleDiscountDialog.newInstance(data)
            }
            "voice_room_daily_dialog" -> {
                PayVoiceRoomDailyDialog.newInstance(data)
            }
            "voice_room_send_gift_dialog" -> {
                PayVoiceRoomSendGiftGuideDialog.newInstance(data) {
                    showBeforeActionDialogAlt(data)
                }
            }
            "say_hi_diamond_exchange_dialog", "diamond_exchange_dialog" -> {
                return
            }
            "coin_half_screen_method_dialog", "coin_half_screen_dialog" -> {
                // isNoCoin is true only when the action is one of the six not-enough actions. For
                // example, "call_not_enough" gives true, while "open_pay" or a null action gives
                // false.
                Router.open(
                    "/pay/pay_sku_dialog",
                    "isNoCoin" to (action in listOf(
                        "play_game_not_enough",
                        "say_hi_not_enough",
                        "send_gift_not_enough",
                        "call_not_enough",
                        "send_msg_not_enough",
                        "video_not_enough"
                    ))
                )
                return
            }
            else -> {
                // null or unknown → show SKU fallback dialog
                Router.open("/pay/pay_sku_dialog", "isNoCoin" to false)
                return
            }
        }

        NavigationDelegate.showDialog(dialog, mode = 256)
    }

    /**
     * Used as the retain dialog's callback. It sends data.before_action to the common dialog route
     * only when StringUtils reports it non-empty.
     */
    private fun showBeforeActionDialog(data: ProductWrapper?) {
        if (!StringUtils.isEmpty(data?.before_action)) {
            Router.open(
                "/pay/showCommonDialog",
                "before_action" to data?.before_action
            )
        }
    }

    /**
     * Same routing as showBeforeActionDialog, used as the send-gift guide dialog's callback.
     */
    private fun showBeforeActionDialogAlt(data: ProductWrapper?) {
        if (!StringUtils.isEmpty(data?.before_action)) {
            Router.open(
                "/pay/showCommonDialog",
                "before_action" to data?.before_action
            )
        }
    }

    private fun showFirstPayDialog(ok: Boolean, code: Int, data: ProductWrapper?) {
        // Unlike the other callbacks, this checks first_pay rather than products: only an explicit
        // true shows the dialog, so null or false shows nothing.
        if (!ok || data == null || data.first_pay != true) return
        NavigationDelegate.showDialog(PayVipDialog.newInstance(data), mode = 256)
    }

    private fun showVipExpiredDialog(route: Route, ok: Boolean, code: Int, data: ProductWrapper?) {
        if (!ok || data == null || data.products.isNullOrEmpty()) return
        // sky_type is used only when it is stored as an Int; otherwise null is passed to the
        // dialog.
        val skyType = route.get("sky_type") as? Int
        NavigationDelegate.showDialog(PayVipExpiredDialog.newInstance(skyType, data), mode = 256)
    }

    private fun showVipGuideDialog(route: Route, ok: Boolean, code: Int, data: ProductWrapper?) {
        if (!ok || data == null || data.products.isNullOrEmpty()) return
        // isSvip stays null unless the route holds a Boolean, and is passed on as is.
        val isSvip = route.get("isSvip") as? Boolean
        NavigationDelegate.showDialog(PayVipGuideDialog.newInstance(data, isSvip), mode = 256)
    }

    // ------------------------------------------------------------
    // Config
    // ------------------------------------------------------------

    data class Config(
        var debug: Boolean = false,
        var apiKey: String? = null
    )

    var config: Config = Config()
        private set

    /**
     * A null argument is ignored and the current config is kept.
     */
    fun updateConfig(config: Config?) {
        if (config != null) this.config = config
    }

    val logger: Logger = LogFacade.createLogger("feature:pay-api")
}
