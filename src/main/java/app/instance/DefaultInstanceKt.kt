/*
 * Exposes the shared BeautyLevelIds instance as a read-only extension on Instances.
 */
package app.instance

import app.ext.BeautyLevelIds

val Instances.defaultInstance: BeautyLevelIds
    get() = BeautyLevelIds.getInstance()
