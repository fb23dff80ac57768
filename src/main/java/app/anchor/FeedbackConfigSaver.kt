/*
 * Fetches the pay feedback config and, on success, stores it as JSON in the cache under
 * save_feedback_config; a failed fetch leaves the stored value untouched.
 */
package app.anchor

import app.config5.ConfigRepository
import app.storage.StorageInitializer
import app.util.JsonUtils
import com.core.common.bean.member.PayFeedbackConfigBean

object FeedbackConfigSaver {
    @JvmStatic
    fun saveFeedbackConfig(success: Boolean, bean: PayFeedbackConfigBean?) {
        if (success) {
            StorageInitializer.getCache()
                .putString("save_feedback_config", JsonUtils.toJson(bean))
        }
    }

    fun observeFeedbackConfig() {
        ConfigRepository.fetchPayFeedbackConfig(this::saveFeedbackConfig)
    }
}
