package pay

import app.log2.Logger
import app.pay.payModule

/**
 * The pay module's entry for its shared "core:pay" logger.
 */
object PayModule {
    fun getLogger(): Logger = payModule
}
