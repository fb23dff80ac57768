/*
 * Shared mutable map of InteractActionBean by string key; clear() empties it.
 */
package app.member

import com.core.common.bean.msg.response.InteractActionBean

object InteractActionCache {
    val actions = mutableMapOf<String, InteractActionBean>()

    fun clear() {
        actions.clear()
    }
}
