/*
 * Holds two process-wide call flags; only this object can change enabled.
 */
package app.anchor

object CallFlags {
    var enabled: Boolean = false
        private set

    var pending: Boolean = false
}
