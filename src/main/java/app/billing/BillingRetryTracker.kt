/*
 * Sends a "billing_sdk_retry" event to the APM event service. A null type is sent as an empty
 * string, and a null result code or retry count is sent as the text "null".
 */
package app.billing

import com.ralnevan.core.ApmService

object BillingRetryTracker {

    /**
     * 统计Play Bill 重试次数
     * @param type String?  请求查询时 type类型
     */
    fun reportRetry(type: String?, resultCode: Int?, retryCount: Int?) {
        ApmService
            .getEventService()
            .track("billing_sdk_retry") {
                this["type"] = type ?: ""
                this["result_code"] = "$resultCode"
                this["retryCount"] = "$retryCount"
            }
    }


}
