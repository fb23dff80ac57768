/*
 * Builds the pay_result analytics event for a purchase outcome and reports the same fields through
 * ApmService while the object is being constructed. The init block first puts every field on the
 * Event. It then calls track under the fixed name pay_result, and the track block passes its map
 * to fillPayResult. Compared with PayApiResultEvent, it adds the store order number, pay scene and
 * purchase state, and it has no warning variant.
 */
package app.pay.tracking

import analytics2.Event
import com.ralnevan.core.ApmService

class PayResultEvent(
    payObjectType: String?,
    paySpecificCommodity: String?,
    paySucceed: Boolean?,
    paySucceedReferScene: String?,
    paySucceedScene: String?,
    payFailedReasonCode: String?,
    payPayment: String?,
    paymentDollar: String?,
    paymentAmount: String?,
    payCurrencyCode: String?,
    payTargetUserId: String?,
    payOrderNumber: String?,
    payGoogleOrderNumber: String?,
    payScene: String?,
    paySucceedReferSku: String?,
    purchase_state: String?,
    payId: String?,
    // pay_method
   payMethod: String?
) :
    Event("pay_result") {

    init {
        putString("pay_object_type", payObjectType)
        // A null commodity or success flag goes out as the text "null", because toString is called
        // on the nullable value.
        putString("pay_specific_commodity", paySpecificCommodity.toString())
        putString("pay_succeed", paySucceed.toString())
        putString("pay_succeed_refer_scene", paySucceedReferScene)
        putString("pay_succeed_scene", paySucceedScene)
        putString("pay_failed_reason_code", payFailedReasonCode)
        putString("payment", payPayment)
        putString("payment_dollar", paymentDollar)
        putString("payment_amount", paymentAmount)
        putString("pay_currency_code", payCurrencyCode)
        putString("target_user_id", payTargetUserId)
        putString("order_number",  payOrderNumber)
        // The key starts with a capital G, both here and in fillPayResult, so anything reading the
        // data must match that spelling.
        putString("Google_order_number",  payGoogleOrderNumber)
        putString("pay_scene",  payScene)
        putString("pay_succeed_refer_sku", paySucceedReferSku)
        // purchase_state is passed through as received, with no mapping of its value.
        putString("purchase_state", purchase_state)
        putString("pay_uuid", payId)
        putString("pay_method", payMethod)


        // Unlike PayApiResultEvent, this uses the same name for every failure code.
        ApmService.getEventService().track("pay_result") {
            fillPayResult(
                payObjectType,
                paySpecificCommodity,
                paySucceed,
                paySucceedReferScene,
                paySucceedScene,
                payFailedReasonCode,
                payPayment,
                paymentDollar,
                paymentAmount,
                payCurrencyCode,
                payTargetUserId,
                payOrderNumber,
                payGoogleOrderNumber,
                payScene,
                paySucceedReferSku,
                purchase_state,
                payId,
                payMethod,
                this
            )
        }
    }

    companion object {
        /**
         * Puts eighteen keys into the given map and replaces any earlier values. Null strings
         * become empty text, except commodity and paySucceed, which become "null". For example, a
         * null payScene gives pay_scene = "" here, while putString in init received null for it.
         */
        fun fillPayResult(
            payObjectType: String?,
            paySpecificCommodity: String?,
            paySucceed: Boolean?,
            paySucceedReferScene: String?,
            paySucceedScene: String?,
            payFailedReasonCode: String?,
            payPayment: String?,
            paymentDollar: String?,
            paymentAmount: String?,
            payCurrencyCode: String?,
            payTargetUserId: String?,
            payOrderNumber: String?,
            payGoogleOrderNumber: String?,
            payScene: String?,
            paySucceedReferSku: String?,
            purchase_state: String?,
            payId: String?,
            payMethod: String?,
            hashMap: HashMap<String, String>
        ) {
            hashMap["pay_object_type"] = payObjectType ?: ""
            hashMap["pay_specific_commodity"] = paySpecificCommodity.toString()
            hashMap["pay_succeed"] = paySucceed.toString()
            hashMap["pay_succeed_refer_scene"] = paySucceedReferScene ?: ""
            hashMap["pay_succeed_scene"] = paySucceedScene ?: ""
            hashMap["pay_failed_reason_code"] = payFailedReasonCode ?: ""
            hashMap["payment"] = payPayment ?: ""
            hashMap["payment_dollar"] = paymentDollar ?: ""
            hashMap["payment_amount"] = paymentAmount ?: ""
            hashMap["pay_currency_code"] = payCurrencyCode ?: ""
            hashMap["target_user_id"] = payTargetUserId ?: ""
            hashMap["order_number"] = payOrderNumber ?: ""
            hashMap["Google_order_number"] = payGoogleOrderNumber ?: ""
            hashMap["pay_scene"] = payScene ?: ""
            hashMap["pay_succeed_refer_sku"] = paySucceedReferSku ?: ""
            hashMap["purchase_state"] = purchase_state ?: ""
            hashMap["pay_uuid"] = payId ?: ""
            hashMap["pay_method"] = payMethod ?: ""
        }
    }
}
