/*
 * Builds the pay module's routing metadata in a RouteTable: nine path routes, one injection entry
 * and a sequence of consumer classes. getMeta creates a new table on every call and fills it in
 * three passes: routes first, then injections, then consumers. No state is shared between calls or
 * with the other modules. The result holds only class references, and nothing here constructs a
 * fragment, dialog or consumer. To add a screen, import its class and write one more entry in the
 * matching section.
 */
package com.fendarel.core.apt.modules

import registry.RouterModule
import androidx.annotation.Keep
import app.router.loader.ConsumerInfo
import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import com.zaldanor.business.pay.api.ui.coin.BuyCoinNewFragment
import com.zaldanor.business.pay.api.ui.coin.BuyLadoVipFragment
import com.zaldanor.business.pay.api.ui.coin.BuyPremiumFragment
import com.zaldanor.business.pay.api.ui.coin.BuyPremiumHistoryFragment
import com.zaldanor.business.pay.api.ui.coin.BuyVipFragment
import com.zaldanor.business.pay.api.ui.coin.BuyVipNewFragment
import com.zaldanor.business.pay.api.ui.dialog.PayAgentCoinDialog
import com.zaldanor.business.pay.api.ui.dialog.PayAgentCoinDialogInjection
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import com.zaldanor.business.pay.api.ui.payDialog.PaySkuDialog
import com.fendarel.core.apt.consumers.PayApiModuleShowCommonDialogConsumer
import com.fendarel.core.apt.consumers.PayApiModuleShowDiscountProductDialogConsumer
import com.fendarel.core.apt.consumers.PayApiModuleShowVipDialogOnlyConsumer
import com.fendarel.core.apt.consumers.PayApiModuleShowVipExpiredDialogConsumer
import com.fendarel.core.apt.consumers.PayApiModuleShowVipGuideDialogConsumer
import com.fendarel.core.apt.consumers.PayApiModuleShowVoiceRoomDialogConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneBecomeCoupleConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneChatGiftBoxConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneChooseGenderConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneCommonConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneDailySignConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneGameConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneHintInviteVideoConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneInsufficientConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneInviteVideoConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneLiveCamMatchConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneLiveCamPrivateCallConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneMyPageConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneMyPageVipConsumer
import com.fendarel.core.apt.consumers.PaySensorsScenePartyBottomCoinsConsumer
import com.fendarel.core.apt.consumers.PaySensorsScenePartyGiftBoxConsumer
import com.fendarel.core.apt.consumers.PaySensorsScenePayActivityConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneRandomVideoConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneRenewCoupleConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneSayHiConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneSendMsgConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneSuperCallPopConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneVideoBottomCoinsConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneVideoGiftBoxConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneVideoListConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneVideoNoCoinPopConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneVoiceBottomCoinsConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneVoiceGameConsumer
import com.fendarel.core.apt.consumers.PaySensorsSceneVoiceGiftBoxConsumer
import injecttype.InjectType

@Keep
class PayApiModule : RouterModule {
    /**
     * Returns a freshly built table each time, so a caller that changes the result does not affect
     * later calls. The contents depend only on the constant entries below.
     */
    override fun getMeta(): RouteTable {
        val table = RouteTable()
        // Set before any entry is added; every module in this package uses the same value, -1.
        table.version = -1

        // Each route is keyed by its path, and the same path string is passed again as RouteInfo's
        // first argument, so renaming a path means changing both literals together. The nine paths
        // are distinct and listed in sorted order. Every route here uses InjectType.FRAGMENT,
        // including the three classes whose names end in Dialog.
        table.routes["/pay/agent_coin"] = RouteInfo("/pay/agent_coin", InjectType.FRAGMENT, PayAgentCoinDialog::class.java)
        table.routes["/pay/buy_coin_new"] = RouteInfo("/pay/buy_coin_new", InjectType.FRAGMENT, BuyCoinNewFragment::class.java)
        table.routes["/pay/buy_lado_vip"] = RouteInfo("/pay/buy_lado_vip", InjectType.FRAGMENT, BuyLadoVipFragment::class.java)
        table.routes["/pay/buy_premium"] = RouteInfo("/pay/buy_premium", InjectType.FRAGMENT, BuyPremiumFragment::class.java)
        table.routes["/pay/buy_premium_history"] = RouteInfo("/pay/buy_premium_history", InjectType.FRAGMENT, BuyPremiumHistoryFragment::class.java)
        table.routes["/pay/buy_vip"] = RouteInfo("/pay/buy_vip", InjectType.FRAGMENT, BuyVipFragment::class.java)
        table.routes["/pay/buy_vip_new"] = RouteInfo("/pay/buy_vip_new", InjectType.FRAGMENT, BuyVipNewFragment::class.java)
        table.routes["/pay/pay_method_dialog"] = RouteInfo("/pay/pay_method_dialog", InjectType.FRAGMENT, PayMethodDialog::class.java)
        table.routes["/pay/pay_sku_dialog"] = RouteInfo("/pay/pay_sku_dialog", InjectType.FRAGMENT, PaySkuDialog::class.java)

        // Only PayAgentCoinDialog gets an injection entry; the other eight routed classes have
        // none. The key is a string literal equal to the fully qualified name of the first
        // InjectionInfo argument. It is not derived from the class, so moving or renaming
        // PayAgentCoinDialog means editing this string by hand, or the key and class will
        // disagree.
        table.injections["com.zaldanor.business.pay.api.ui.dialog.PayAgentCoinDialog"] = InjectionInfo(PayAgentCoinDialog::class.java, PayAgentCoinDialogInjection::class.java)

        // Consumers are added one by one in alphabetical order of class name: first the six
        // PayApiModuleShow classes, then the twenty-eight PaySensorsScene classes, thirty-four in
        // all. Each ConsumerInfo wraps only a class reference. Unlike routes and injections these
        // entries carry no key, so adding the same class twice is not caught here.
        table.consumers.add(ConsumerInfo(PayApiModuleShowCommonDialogConsumer::class.java))
        table.consumers.add(ConsumerInfo(PayApiModuleShowDiscountProductDialogConsumer::class.java))
        table.consumers.add(ConsumerInfo(PayApiModuleShowVipDialogOnlyConsumer::class.java))
        table.consumers.add(ConsumerInfo(PayApiModuleShowVipExpiredDialogConsumer::class.java))
        table.consumers.add(ConsumerInfo(PayApiModuleShowVipGuideDialogConsumer::class.java))
        table.consumers.add(ConsumerInfo(PayApiModuleShowVoiceRoomDialogConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneBecomeCoupleConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneChatGiftBoxConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneChooseGenderConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneCommonConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneDailySignConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneGameConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneHintInviteVideoConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneInsufficientConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneInviteVideoConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneLiveCamMatchConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneLiveCamPrivateCallConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneMyPageConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneMyPageVipConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsScenePartyBottomCoinsConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsScenePartyGiftBoxConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsScenePayActivityConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneRandomVideoConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneRenewCoupleConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneSayHiConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneSendMsgConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneSuperCallPopConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneVideoBottomCoinsConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneVideoGiftBoxConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneVideoListConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneVideoNoCoinPopConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneVoiceBottomCoinsConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneVoiceGameConsumer::class.java))
        table.consumers.add(ConsumerInfo(PaySensorsSceneVoiceGiftBoxConsumer::class.java))

        // The table is returned without any check that each path, key or class is unique; only the
        // listing above keeps them distinct.
        return table
    }
}
