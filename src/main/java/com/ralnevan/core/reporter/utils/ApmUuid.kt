/*
 * Gives random UUIDs without dashes, plus one id fixed when the object loads.
 */
package com.ralnevan.core.reporter.utils

import java.util.UUID

internal object ApmUuid {

    fun nextUuid(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    // 每个进程有一个id
    val instanceId: String = nextUuid()
}
