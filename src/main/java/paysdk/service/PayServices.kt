package paysdk.service

import android.app.Activity
import app.billing.PayProvider
import app.payservice.PayService

/**
 * The provider's service for the channel key, or null when the provider offers none.
 */
fun PayProvider.createPayService(activity: Activity?, key: String?): PayService? = getPayService(activity, key)
