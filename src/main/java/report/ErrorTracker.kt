package report

import com.core.common.bean.gift.Gift
import com.ralnevan.core.ApmService

/**
 * Reports a failed step of a job as an event named by its path, with the gift and scene it
 * concerned.
 */
object ErrorTracker {
    fun trackError(
        path: String,
        gift: Gift? = null,
        panelType: String? = null,
        boxCategory: String? = null,
        sceneId: String? = null,
        source: String? = null,
        sceneType: String? = null,
        curTab: String? = null,
        message: String? = null
    ) {
        ApmService.getEventService().track(path) {
            this["giftId"] = gift?.id.toString()
            this["giftName"] = gift?.name.toString()
            this["panelType"] = panelType.toString()
            this["boxCategory"] = boxCategory.toString()
            this["sceneId"] = sceneId.toString()
            this["source"] = source.toString()
            this["sceneType"] = sceneType.toString()
            this["curTab"] = curTab.toString()
            this["message"] = message.toString()
        }
    }
}
