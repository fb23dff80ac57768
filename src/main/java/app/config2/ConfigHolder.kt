/*
 * Holds process-wide settings in a replaceable config object and one billing provider created when
 * the holder loads.
 */
package app.config2

import billing.GoogleBillingProvider
import billing.UpdateServiceProvider

object ConfigHolder {
    var config = Config2()
    val store: UpdateServiceProvider = GoogleBillingProvider()

    data class Config2(
        var debug: Boolean = false,
    ) {
        override fun toString(): String {
            return "Config(debug=$debug)"
        }
    }
}
