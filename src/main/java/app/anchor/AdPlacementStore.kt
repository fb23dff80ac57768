/*
 * Caches the ad placement config in memory and serves it to callers, fetching it from
 * ConfigRepository on first use or when forced.
 */
package app.anchor

import app.config5.ConfigRepository
import com.core.common.bean.commom.AdPlacementInfoBean

object AdPlacementStore {
    private var adPlacementInfo: AdPlacementInfoBean? = null

    /**
     * Требует ответ adPlacementInfo.
     *
     * @param callback call-back
     */
    fun loadAdPlacement(force: Boolean = false, callback: ((AdPlacementInfoBean?) -> Unit)? = null) {
        // A forced call always refetches; on failure the cached value is kept and the callback
        // gets null.
        if (adPlacementInfo != null && !force) {
            callback?.invoke(adPlacementInfo)
        } else {
            // Запросить данные конфигурации рекламы
            ConfigRepository.fetchAdPlacementInfo { success, bean ->
                if (success) {
                    adPlacementInfo = bean
                    callback?.invoke(bean)
                } else {
                    callback?.invoke(null)
                }
            }
        }
    }
}
