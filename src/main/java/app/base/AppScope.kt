package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide coroutine scope on the main thread, for work that outlives a screen.
 */
object AppScope {
    val scope: CoroutineScope? = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
