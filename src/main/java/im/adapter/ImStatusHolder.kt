/*
 * Process-wide holder of the latest mapped connection status, INVALID until set.
 */
package im.adapter

import im.model.ImStatus

object ImStatusHolder {
    var status: ImStatus = ImStatus.INVALID
}
