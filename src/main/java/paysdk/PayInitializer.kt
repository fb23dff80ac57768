package paysdk

import android.content.Context
import app.billing.GoogleBillingPayProvider
import app.billing.PayProvider

/**
 * Holds the pay provider that creates the pay services; initialize keeps the application context
 * and runs the caller's set-up block on it.
 */
object PayInitializer {

    var context: Context? = null
        private set

    private val provider: PayProvider = GoogleBillingPayProvider()

    fun initialize(context: Context, init: PayInitializer.() -> Unit) {
        this.context = context.applicationContext
        init()
    }

    fun getPayProvider(): PayProvider = provider
}
