/*
 * Each call returns a new scope whose supervisor job keeps one failed child from cancelling the
 * others.
 */
package im.client

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ClientFactory : () -> CoroutineScope {
    override operator fun invoke(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + CoroutineName("obrovan_im"))
    }
}
