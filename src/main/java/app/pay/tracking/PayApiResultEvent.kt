/*
 * Builds the pay_api_result analytics event from payment call details and reports the same fields
 * through ApmService while the object is being constructed. The init block first stores each field
 * on the Event with putString. It then calls track, and the track block passes its map to
 * fillPayApiResult. Creating an instance is enough to report it, and no other call is needed.
 */
package app.pay.tracking

import analytics2.Event
import com.ralnevan.core.ApmService

class PayApiResultEvent(
    payObjectType: String?,
    paySpecificCommodity: String?,
    payApiSucceed: Boolean?,
    paySucceedReferScene: String?,
    paySucceedScene: String?,
    payFailedReasonCode: String?,
    payPayment: String?,
    paymentDollar: String?,
    paymentAmount: String?,
    payCurrencyCode: String?,
    payTargetUserId: String?,
    payOrderNumber: String?,
    paySucceedReferSku: String?,
    payId: String?,
    // pay_method
   payMethod: String?
) :
    Event("pay_api_result") {

    init {
        putString("pay_object_type", payObjectType)
        // Calling toString on the nullable commodity turns null into the text "null" rather than
        // null, unlike the fields around it.
        putString("pay_specific_commodity", paySpecificCommodity.toString())
        // A null payApiSucceed is also sent as "null", and true and false become "true" and
        // "false".
        putString("pay_api_succeed", payApiSucceed.toString())
        putString("pay_succeed_refer_scene", paySucceedReferScene)
        putString("pay_succeed_scene", paySucceedScene)
        putString("pay_failed_reason_code", payFailedReasonCode)
        putString("payment", payPayment)
        putString("payment_dollar", paymentDollar)
        putString("payment_amount", paymentAmount)
        putString("pay_currency_code", payCurrencyCode)
        putString("target_user_id", payTargetUserId)
        putString("order_number",  payOrderNumber)
        putString("pay_succeed_refer_sku", paySucceedReferSku)
        putString("pay_uuid", payId)
        putString("pay_method", payMethod)

        // The tracked name depends on the failure code. "400" reports as pay_api_warning, and any
        // other value or null reports as pay_api_result. The Event itself is always named
        // pay_api_result.
        ApmService.getEventService().track(if (payFailedReasonCode == "400") "pay_api_warning" else "pay_api_result") {
            fillPayApiResult(
                payObjectType,
                paySpecificCommodity,
                payApiSucceed,
                paySucceedReferScene,
                paySucceedScene,
                payFailedReasonCode,
                payPayment,
                paymentDollar,
                paymentAmount,
                payCurrencyCode,
                payTargetUserId,
                payOrderNumber,
                paySucceedReferSku,
                payId,
                payMethod,
                this
            )
        }
    }

    companion object {
        /**
         * Writes all fifteen keys into the given map and overwrites existing entries. Null strings
         * become empty text, except commodity and the success flag, which toString turns into
         * "null". The key names match those used in init, so both channels carry the same set of
         * fields.
         */
        fun fillPayApiResult(
            payObjectType: String?,
            paySpecificCommodity: String?,
            payApiSucceed: Boolean?,
            paySucceedReferScene: String?,
            paySucceedScene: String?,
            payFailedReasonCode: String?,
            payPayment: String?,
            paymentDollar: String?,
            paymentAmount: String?,
            payCurrencyCode: String?,
            payTargetUserId: String?,
            payOrderNumber: String?,
            paySucceedReferSku: String?,
            payId: String?,
            payMethod: String?,
            hashMap: HashMap<String, String>
        ) {
            hashMap["pay_object_type"] = payObjectType ?: ""
            hashMap["pay_specific_commodity"] = paySpecificCommodity.toString()
            hashMap["pay_api_succeed"] = payApiSucceed.toString()
            hashMap["pay_succeed_refer_scene"] = paySucceedReferScene ?: ""
            hashMap["pay_succeed_scene"] = paySucceedScene ?: ""
            hashMap["pay_failed_reason_code"] = payFailedReasonCode ?: ""
            hashMap["payment"] = payPayment ?: ""
            hashMap["payment_dollar"] = paymentDollar ?: ""
            hashMap["payment_amount"] = paymentAmount ?: ""
            hashMap["pay_currency_code"] = payCurrencyCode ?: ""
            hashMap["target_user_id"] = payTargetUserId ?: ""
            hashMap["order_number"] = payOrderNumber ?: ""
            hashMap["pay_succeed_refer_sku"] = paySucceedReferSku ?: ""
            hashMap["pay_uuid"] = payId ?: ""
            hashMap["pay_method"] = payMethod ?: ""
        }
    }
}
