/*
 * Hands out gift UI services: getService returns a new instance of the first class in
 * PANEL_CLASSES that can be assigned to the requested type, or null when none can, and
 * createEffectFragment returns a new GiftEffectFragment on each call.
 */
package app.gift

import com.business.gift.api.ui.GiftEffectFragment
import com.business.gift.api.ui.GiftEffectView
import com.business.gift.panel.panel.GiftMsgPanel
import giftpanel.GiftPanelApi

/**
 * Gift 服务定位器
 * 提供礼物相关服务
 */
object GiftServiceLocator {

    private val logTag = GiftServiceLocator::class.java.simpleName

    /**
     * Panel 实现类按优先级排序（靠前的优先）
     */
    private val PANEL_CLASSES = arrayOf<Class<out GiftPanelApi>>(
        GiftMsgPanel::class.java
    )

    /**
     * 获取礼物面板 API
     * 按优先级返回第一个实现接口的 Panel 实例
     */
    fun <T : GiftPanelApi> getService(clazz: Class<T>): T? {
        GiftManager.getLogger().i(logTag, "getService:: ")
        // newInstance needs a public no-argument constructor and creates a fresh panel on every
        // call.
        val panel = PANEL_CLASSES
            .firstOrNull { clazz.isAssignableFrom(it) }
            ?.newInstance() as T?
        return panel
    }

    /**
     * 创建礼物特效播放器 API
     */
    fun createEffectFragment(): GiftEffectView {
        return GiftEffectFragment()
    }
}
