/*
 * Holds one shared logger created with the tag "feature:moment".
 */
package app.moment

import app.log2.LogFacade

object MomentFeatures {
    val momentFeature = LogFacade.createLogger("feature:moment")
}
