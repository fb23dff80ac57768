/*
 * Defines how to look up a PayService by payment key, with an optional callback.
 */
package app.billing

import android.app.Activity
import app.payservice.PayService

interface PayProvider {

    fun getPayService(activity: Activity?, key: String?, callback: ((Boolean) -> Unit)? = null): PayService?
}
